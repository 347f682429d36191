/*
 * A buffered source of bytes that an HTTP response body reads from.
 */
package unnamed;

public interface ev extends BytesProvider {
}
