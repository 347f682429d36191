/*
 * Base for map-backed multimaps that lazily builds and caches an asMap view and an entry-set view,
 * both over the subclass's map. Equality, hash code and string form all go through the asMap view.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class MapBase {
    public transient MapViewSet entrySetCache;
    public transient KeyedMultimap asMapCache;

    public MapBase() {
    }

    /**
     * Assumes this object is a SerializableState (the map-backed multimap). The view is created on the first call and the same
     * instance is returned afterwards.
     */
    public final Map asMap() {
        KeyedMultimap keyedMultimap = this.asMapCache;
        if (keyedMultimap == null) {
            SerializableState backed = (SerializableState) this;
            return this.asMapCache = new KeyedMultimap(backed, backed.cache);
        }
        return keyedMultimap;
    }

    public final Set entrySet() {
        MapViewSet mapViewSet = this.entrySetCache;
        if (mapViewSet == null) {
            SerializableState backed = (SerializableState) this;
            return this.entrySetCache = new MapViewSet(backed, backed.cache);
        }
        return mapViewSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapBase)) {
            return false;
        }
        // Two instances are equal when their map views are equal, whatever their concrete
        // subclass.
        return asMap().equals(((MapBase) obj).asMap());
    }

    @Override
    public final int hashCode() {
        return ((KeyedMultimap) asMap()).map.hashCode();
    }

    @Override
    public final String toString() {
        return ((KeyedMultimap) asMap()).map.toString();
    }

    public MapBase(int i) {
    }
}
