/*
 * A BytesSource that can also return its contents as one byte array.
 */
package unnamed;

public interface BytesProvider extends BytesSource {
    byte[] toBytes();
}
