/*
 * An immutable run of bytes that a message field may hold in place of a String or byte[].
 */
package unnamed;

public interface ByteSequence {
    int size();

    byte[] toByteArray();
}
