/*
 * Immutable set of a map's entries, backed by an entries array and a count. Membership is decided
 * by looking each candidate's key up in the owning map. Iteration and copying go through the list
 * view that createList builds over this set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryArraySet extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient int count;
    public final transient Object[] entries;

    public EntryArraySet(ImmutableMapBase map, Object[] objArr, int i) {
        super((byte) 3);
        this.map = map;
        this.entries = objArr;
        this.count = i;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry is a member only when its value is non-null and equals map.get(key). For
            // example, (k, v) matches when the map holds v for k. An entry with a null value never
            // matches.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        return asList().copyInto(objArr);
    }

    @Override
    public final ImmutableListView createList() {
        return new EntryList(this);
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        // Size is the stored count, not entries.length.
        return this.count;
    }
}
