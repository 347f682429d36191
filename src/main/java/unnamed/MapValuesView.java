/*
 * Value view of a map: a live collection of its values in the map's order; source is the map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection implements CollectionWrapper {
    public final Map source;

    public MapValuesView(Map source) {
        this.source = source;
    }

    @Override
    public final int size() {
        // No count is cached: size and contains ask the source map each time, so later changes to
        // the map show through.
        return this.source.size();
    }

    @Override
    public final boolean contains(Object value) {
        return this.source.containsValue(value);
    }

    @Override
    public final Iterator iterator() {
        // The iterator walks the map's entry set and not a copy, so values come in the map's
        // order.
        Iterator<Map.Entry> entries = this.source.entrySet().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return entries.next().getValue();
            }

            @Override
            public void remove() {
                // Removing a value deletes its whole key/value entry from the source map; this
                // works only if the map's entry-set iterator supports removal.
                entries.remove();
            }
        };
    }
}
