/*
 * Set view over a ReadOnlyMap that always reports size 1. contains answers by looking up the given
 * entry's key in the map. Iteration and copying share one EntryList, which is built on first use
 * and kept in cachedList.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// Entry set of a ReadOnlyMap; entries are listed through a lazily created EntryList.
public final class SingleEntrySet extends AbstractEntrySet
{
    public final transient ReadOnlyMap map;
    public final transient Object[] values;
    public final transient boolean singleton;

    public SingleEntrySet(ReadOnlyMap map, Object[] values)
    {
        super ((byte) 2);
        this.map = map;
        this.values = values;
        // singleton is always true, so size returns 1 whatever values holds.
        singleton = true;
    }

    @Override
    public final boolean contains (Object o)
    {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value never matches, even when map.get(key) is also null.
            if (value != null && value.equals (map.get (key)))
                 {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int copyInto (Object[] dest)
    {
        // The first of copyInto or iterator to run creates the EntryList and stores it, so later
        // calls reuse it instead of building a new one.
        FixedList list = cachedList;
        if (list == null) {
            list = new EntryList (new EntryArraySet (null, values, size ()));
            cachedList = list;
         }

        return list.copyInto (dest);
    }

    @Override
    public final Iterator iterator()
    {
        FixedList list = cachedList;
        if (list == null) {
            list = new EntryList (new EntryArraySet (null, values, size ()));
            cachedList = list;
         }

        return list.listIterator (0);
    }

    @Override
    public final int size()
    {
        return singleton ? 1 : 0;
    }
}
