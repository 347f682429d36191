/*
 * Marks a collection, iterator or map entry as read-only: code that needs to change one checks for
 * this marker and refuses such objects (unless they also carry MutableEntryMarker).
 */
package unnamed;

public interface Generator {
}
