/*
 * Marks a map entry whose value may be changed even though it also carries the read-only
 * Generator marker.
 */
package unnamed;

public interface MutableEntryMarker extends Generator {
}
