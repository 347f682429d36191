/*
 * Live entries or keys view of a HashTable: changes made through it act on the owner table
 * directly. Both kinds share the table's size, clear and removeNode. They differ only in how
 * contains and remove match, and in which LinkedMapIterator mode they create. Kind 0 matches whole
 * Map.Entry objects by key and then value; every other kind works on keys alone.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

// Entry set (kind 0) or key set (any other kind) view over a HashTable.
public final class MapView extends AbstractSet
{
    /**
     * Any value other than 0 behaves as the key set, and iterator passes mode 1 to
     * LinkedMapIterator for all of them.
     */
    public final byte kind;
    public final HashTable owner;

    public MapView (HashTable owner, byte kind)
    {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void clear()
    {
        // Both views clear the whole owner table, since a set of all entries or all keys can only
        // be emptied by emptying the map.
        switch (kind)
        {
            case 0:
                owner.clear();
                return;
            default:
                owner.clear();
                return;
        }
    }

    @Override
    public boolean contains (Object o)
    {
        switch (kind)
        {
            case 0:
                MapEntryNode node;
                // An entry matches only when its key is non-null, is found in the table, and the
                // stored value equals its value under Objects.equals, so two null values count as
                // equal. For example, with key a mapped to 1, the entry a=1 is contained and a=2
                // is not.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    Object key = entry.getKey();
                    MapEntryNode result = null;
                    if (key != null)
                        {
                        try
                        {
                            node = owner.findNode (key, false);
                        } catch (ClassCastException e)
                        {
                            node = null;
                        }
                    } else {
                        node = null;
                    }

                    MapEntryNode entryNode = node;
                    if (entryNode != null)
                        {
                        if (Objects.equals (node.value, entry.getValue()))
                             {
                            result = node;
                        }
                    }

                    MapEntryNode match = result;
                    return match != null;
                }

                return false;
            default:
                return owner.containsKey (o);
        }
    }

    @Override
    public boolean remove (Object obj)
    {
        MapEntryNode node;
        switch (kind)
        {
            case 0:
                // Removal requires the key and the value to match, as in contains, so an entry
                // carrying a stale value leaves the mapping in place and returns false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    MapEntryNode result = null;
                    if (key != null)
                        {
                        try
                        {
                            node = owner.findNode (key, false);
                        } catch (ClassCastException e)
                        {
                            node = null;
                        }
                    } else {
                        node = null;
                    }

                    MapEntryNode entryNode = node;
                    if (entryNode != null)
                        {
                        if (Objects.equals (node.value, entry.getValue()))
                             {
                            result = node;
                        }
                    }

                    MapEntryNode match = result;
                    if (match != null)
                         {
                        owner.removeNode (match, true);
                    }

                    return match != null;
                }

                return false;
            default:
                MapEntryNode removed = null;
                // Key set removal never looks up null, and it swallows a ClassCastException from
                // findNode, so both cases return false instead of throwing.
                if (obj != null)
                    {
                    try
                    {
                        removed = owner.findNode (obj, false);
                    } catch (ClassCastException e)
                    {
                    }
                }

                node = removed;
                if (node != null)
                     {
                    owner.removeNode (node, true);
                }

                return node != null;
        }
    }

    @Override
    public int size()
    {
        switch (kind)
        {
            case 0:
                // Both views hold exactly one element per mapping, so both report the owner's size
                // field.
                return owner.size;
            default:
                return owner.size;
        }
    }

    @Override
    public Iterator iterator()
    {
        switch (kind)
        {
            case 0:
                return new LinkedMapIterator (owner, (byte) 0);
            default:
                return new LinkedMapIterator (owner, (byte) 1);
        }
    }
}
