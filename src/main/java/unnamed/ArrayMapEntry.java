/*
 * Map entry for one key of an ArrayMap2 that stays usable after the map changes. It keeps the key
 * and a cached slot index, rechecks that index before each access, and delegates to the map's
 * asMap view whenever that view exists.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class ArrayMapEntry extends AbstractMapEntry {
    public final ArrayMap2 map;
    public final Object key;
    public int index;

    public ArrayMapEntry(ArrayMap2 arrayMap, int i) {
        super(0);
        this.map = arrayMap;
        this.key = ((Object[]) Objects.requireNonNull(arrayMap.keys))[i];
        this.index = i;
    }

    public final void refreshIndex() {
        int i = this.index;
        // The index is stale if it is unset, past the current size, or holding another key. For
        // example, an entry for "b" at slot 1 is found again at 0 through indexOf if the keys
        // shift down.
        if (i == -1 || i >= this.map.size() || !ObjectUtils.equal(this.key, ((Object[]) Objects.requireNonNull(this.map.keys))[this.index])) {
            Object notFound = ArrayMap2.NOT_FOUND;
            this.index = this.map.indexOf(this.key);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map asMap = this.map.asMap();
        if (asMap != null) {
            return asMap.get(this.key);
        }
        refreshIndex();
        if (this.index == -1) {
            return null;
        }
        return ((Object[]) Objects.requireNonNull(this.map.values))[this.index];
    }

    @Override
    public final Object setValue(Object obj) {
        Map asMap = this.map.asMap();
        Object entryKey = this.key;
        if (asMap != null) {
            return asMap.put(entryKey, obj);
        }
        refreshIndex();
        // A key no longer in the map is put back with the new value, and null is returned because
        // no old value existed.
        if (this.index == -1) {
            this.map.put(entryKey, obj);
            return null;
        }
        Object[] values = this.map.values;
        Objects.requireNonNull(values);
        Object oldValue = values[this.index];
        Object[] newValues = this.map.values;
        Objects.requireNonNull(newValues);
        newValues[this.index] = obj;
        return oldValue;
    }
}
