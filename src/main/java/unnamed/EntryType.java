/*
 * The type of an entry a PlateHolderWrapper holds.
 */
package unnamed;

public interface EntryType {
}
