/*
 * Presents the key/value pairs of an EntryArraySet as an indexed list, building an immutable map
 * entry on each get and reporting the set's count as the size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryList extends AbstractIndexedList {
    public final EntryArraySet map;

    public EntryList(EntryArraySet set) {
        super((byte) 3);
        this.map = set;
    }

    // Keys and values are stored interleaved in one array.
    @Override
    public final Object get(int i) {
        EntryArraySet map = this.map;
        // Checks i against the set's count before the array is read.
        Checks.checkIndex(i, map.count);
        Object[] kvs = map.entries;
        // Entry i occupies slots 2i and 2i+1, so for i = 2 the key is at 4 and the value at 5.
        int idx = i << 1;

        Object k = kvs[idx];
        // A null key or value raises NullPointerException before any entry is built.
        Objects.requireNonNull(k);
        Object v = kvs[idx + 1];
        Objects.requireNonNull(v);

        // Each call returns a new entry object.
        return new AbstractMap.SimpleImmutableEntry<>(k, v);
    }

    @Override
    public final int size() {
        return this.map.count;
    }
}
