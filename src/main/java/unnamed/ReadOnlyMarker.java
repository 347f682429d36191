/*
 * Marks an iterator whose remove is not supported.
 */
package unnamed;

public interface ReadOnlyMarker {
}
