/*
 * The asMap view of a map-backed multimap (SerializableState): each key of the multimap's map with
 * the live collection of its values (KeyedCollection, or KeyedList for random-access lists).
 * Removing a key returns a copy of its values and empties the stored collection; clearing empties
 * every collection and the map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public final class KeyedMultimap extends AbstractMap {
    public final SerializableState state;
    public final SerializableState factory;
    public final ArrayMap2 map;

    public KeyedMultimap(SerializableState state, ArrayMap2 map) {
        this.state = state;
        this.factory = state;
        this.map = map;
    }

    @Override
    public final Set entrySet() {
        return new MapViewSet(this);
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final Object get(Object key) {
        Collection values = (Collection) this.map.get(key);
        if (values == null) {
            return null;
        }
        return values instanceof List && values instanceof RandomAccess
                ? new KeyedList(this.factory, key, (List) values, null)
                : new KeyedCollection(this.factory, key, values, null);
    }

    @Override
    public final Object remove(Object key) {
        Collection values = (Collection) this.map.remove(key);
        if (values == null) {
            return null;
        }
        ArrayList copy = new ArrayList(values);
        values.clear();
        return copy;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        for (Object values : this.map.values()) {
            ((Collection) values).clear();
        }
        this.map.clear();
    }
}
