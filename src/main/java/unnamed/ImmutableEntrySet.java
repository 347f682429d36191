/*
 * Read-only entry set of a FrozenMap. Membership is answered by looking the key up in the map, and
 * size comes from the stored count. Iteration and array copying go through one EntryListView,
 * created on first need and cached in the inherited listView field.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends FrozenSet {
    public final transient Object[] entries;
    public final transient FrozenMap map;
    /**
     * Number of entries reported by size, returned without scanning the entries array.
     */
    public final transient int count;

    public ImmutableEntrySet(FrozenMap map, Object[] entries, int count) {
        super((byte) 1);
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    @Override
    public final boolean contains(Object key) {
        if (key instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) key;
            Object k = entry.getKey();
            Object v = entry.getValue();
            // An entry matches only when its value is non-null and equals the map's value for its
            // key. An entry with a null value is therefore never reported as contained, and
            // non-entries are rejected outright.
            if (v != null && v.equals(this.map.get(k))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyInto(Object[] array) {
        // The same lazily built view backs both copyInto and iterator, so whichever runs first
        // creates it and the other reuses it.
        FrozenList parent = this.listView;
        if (parent == null) {
            parent = new EntryListView(this);
            this.listView = parent;
        }
        return parent.copyInto(array);
    }

    @Override
    public final Iterator iterator() {
        FrozenList parent = this.listView;
        if (parent == null) {
            parent = new EntryListView(this);
            this.listView = parent;
        }
        // Iteration starts at index 0 of the list view, so entries come back in the view's order.
        return parent.listIterator(0);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
