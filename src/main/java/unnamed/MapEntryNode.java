/*
 * An entry of a HashTable: key and value, linked to the entries before (prev) and after (next) it
 * in insertion order; the table's header node closes the circle. The value and the entry methods
 * are LinkedEntry's.
 */
package unnamed;

public final class MapEntryNode extends LinkedEntry {
    public Object key;
    public MapEntryNode next;
    public MapEntryNode prev;

    @Override
    public Object getKey() {
        return this.key;
    }
}
