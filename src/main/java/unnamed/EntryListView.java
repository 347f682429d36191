/*
 * The entries of an ImmutableEntrySet as a read-only list, in the order of its array.
 */
package unnamed;

public final class EntryListView extends FrozenList {
    public EntryListView(ImmutableEntrySet set) {
        super(set.entries, set.count);
    }
}
