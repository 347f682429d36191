/*
 * Mutable key-value entry owned by a SmallSortedMap. Entries order by key alone and compare equal
 * to any Map.Entry with an equal key and value. Every value change goes through the owner's
 * mutability check.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SmallSortedMap owner;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SmallSortedMap smallSortedMap, Comparable comparable, Object obj) {
        this.owner = smallSortedMap;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        // Needs a non-null key here and a SortedMapEntry argument; values play no part in
        // ordering.
        return this.key.compareTo(((SortedMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean z = obj instanceof Map.Entry;
        boolean z2 = false;
        if (z) {
            Map.Entry entry = (Map.Entry) obj;
            Comparable comparable = this.key;
            Object key = entry.getKey();
            if (comparable == null ? key == null : comparable.equals(key)) {
                Object obj2 = this.value;
                Object value = entry.getValue();
                if (obj2 == null ? value == null : obj2.equals(value)) {
                    z2 = true;
                }
            }
        }
        return z2;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int i;
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        } else {
            i = 0;
        }
        // Follows the Map.Entry hash rule, so these entries mix with other maps' entries in sets.
        // Key "a" with a null value hashes to 97 ^ 0 = 97.
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object obj) {
        // Checked before the write, so a map that refuses changes leaves the old value in place.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return SchemaBuilder.concat(String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
