/*
 * Iterates the keys of a map's entries, where each entry's value is a collection. remove deletes
 * the last returned entry through the wrapped iterator and then empties that entry's collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapKeyIterator implements Iterator {
    public final Iterator entryIterator;
    public Map.Entry lastEntry;

    public MapKeyIterator(MapViewSet outer, Iterator entryIterator) {
        this.entryIterator = entryIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry persistedEntry = (Map.Entry) this.entryIterator.next();
        // Remembered so that remove knows which entry's collection to clear.
        this.lastEntry = persistedEntry;
        Object persistedValue = persistedEntry.getKey();
        return persistedValue;
    }

    @Override
    public final void remove() {
        Map.Entry lastEntry = this.lastEntry;
        if (lastEntry != null) {
            Collection<Object> values = (Collection<Object>) lastEntry.getValue();

            this.entryIterator.remove();
            values.size();
            values.clear();
            // Reset so that a second remove without an intervening next reaches the state error
            // below.
            this.lastEntry = null;
            return;
        }
        Check.stateError("no calls to next() since the last call to remove()");
    }
}
