/*
 * A Set view over one of two maps, picked at construction and stored in flag. With flag 0 it wraps
 * a KeyedMultimap and its elements are the entries of that multimap's inner map. With flag 1 it
 * wraps an ArrayMap2 and its elements are that map's keys, each key's value being a Collection.
 * Every method switches on flag and casts source to match, so the two must always agree; in the
 * entry view, removeAll and retainAll fall back to per-element removal or to retaining on a key
 * view that is created lazily and cached in the multimap's state.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {
    /**
     * The constructors assign only 0 (multimap entry view) or 1 (ArrayMap2 key view); every switch
     * sends any value other than the tested one to the other branch.
     */
    public final byte flag;
    public final AbstractMap source;

    public MapViewSet(KeyedMultimap multimap) {
        this.flag = 0;
        this.source = multimap;
    }

    /**
     * The state argument is not stored; only map backs the view, and a null map fails here instead
     * of at first use.
     */
    public MapViewSet(SerializableState state, ArrayMap2 map) {
        this.flag = 1;
        if(map == null) {
            throw new NullPointerException();
        }
        this.source = map;
    }

    public boolean removeAllImpl(Collection collection) {
        return SetsUtil.removeAllImpl(this, collection);
    }

    /**
     * Null is rejected explicitly before delegating to the inherited retainAll, which iterates
     * this view and removes each element the argument does not contain.
     */
    public boolean retainAllImpl(Collection collection) {
        if(collection == null) {
            throw new NullPointerException();
        } else {
            return super.retainAll(collection);
        }
    }

    public void clear() {
        // Flag 0 clears the multimap directly; the key view drains its own iterator so that each
        // key is removed through MapKeyIterator.remove.
        switch(this.flag) {
            case 0:
                ((KeyedMultimap)this.source).clear();
                return;
            default:
                Iterator iterator = this.iterator();

                while(true) {
                    // The cast holds because iterator() returns a MapKeyIterator whenever flag is
                    // not 0.
                    MapKeyIterator keyIterator = (MapKeyIterator)iterator;
                    if(!keyIterator.hasNext()) {
                        return;
                    }

                    ((Iterator)keyIterator).next();
                    keyIterator.remove();
                }
        }
    }

    public boolean contains(Object o) {
        byte kind = this.flag;
        AbstractMap map = this.source;
        switch(kind) {
            case 0:
                // A ClassCastException or NullPointerException from the inner entry set is treated
                // as not contained, so contains returns false for those inputs instead of
                // throwing.
                Collection entries = ((KeyedMultimap)map).map.entrySet();
                boolean found = false;

                try {
                    found = entries.contains(o);
                } catch (ClassCastException e) {
                    // incompatible element: not contained
                } catch (NullPointerException e) {
                    // null not supported: not contained
                }

                return found;
            default:
                return ((ArrayMap2)map).containsKey(o);
        }
    }

    public boolean containsAll(Collection collection) {
        switch(this.flag) {
            case 1:
                return((ArrayMap2)this.source).keySet().containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    public boolean equals(Object o) {
        switch(this.flag) {
            case 1:
                // Delegating to the key set makes this view equal to any set holding the same
                // keys, and keeps hashCode consistent with it.
                return this == o?true:((ArrayMap2)this.source).keySet().equals(o);
            default:
                return super.equals(o);
        }
    }

    public int hashCode() {
        switch(this.flag) {
            case 1:
                return ((ArrayMap2)this.source).keySet().hashCode();
            default:
                return super.hashCode();
        }
    }

    public boolean isEmpty() {
        byte kind = this.flag;
        AbstractMap map = this.source;
        switch(kind) {
            case 0:
                return ((KeyedMultimap)map).isEmpty();
            default:
                return ((ArrayMap2)map).isEmpty();
        }
    }

    public Iterator iterator() {
        byte kind = this.flag;
        AbstractMap map = this.source;
        switch(kind) {
            case 0:
                return new NestedIterator((KeyedMultimap)map);
            default:
                Iterator entries = ((ArrayMap2)map).entrySet().iterator();
                return new MapKeyIterator(this, entries);
        }
    }

    public boolean remove(Object o) {
        byte kind = this.flag;
        boolean changed = false;
        AbstractMap map = this.source;
        switch(kind) {
            case 0:
                // Only a contained entry is removed, and then its whole key is dropped from
                // state.cache and the removed value collection is emptied; changed becomes true
                // once contains succeeds, even if the cache held nothing for that key.
                if(this.contains(o)) {
                    Map.Entry entry = (Map.Entry)o;
                    Objects.requireNonNull(entry);
                    KeyedMultimap multimap = (KeyedMultimap)map;
                    Object removed = null;
                    Object key = entry.getKey();
                    ArrayMap2 cache = multimap.state.cache;
                    cache.getClass();

                    try {
                        removed = cache.remove(key);
                    } catch (ClassCastException e) {
                        // incompatible key: nothing removed
                    } catch (NullPointerException e) {
                        // null key not supported: nothing removed
                    }

                    Collection values = (Collection)removed;
                    if(values != null) {
                        values.size();
                        ((Collection)values).clear();
                    }

                    changed = true;
                }

                return changed;
            default:
                // Reports a change only when the removed key mapped to a non-empty collection: a
                // key mapped to an empty list is removed but the call returns false.
                Collection removedValues = (Collection)((ArrayMap2)map).remove(o);
                if(removedValues != null) {
                    int size = removedValues.size();
                    removedValues.clear();
                    if(size > 0) {
                        changed = true;
                    }
                }

                return changed;
        }
    }

    public boolean removeAll(Collection collection) {
        byte kind = this.flag;
        switch(kind) {
            case 0:
                boolean changed;
                // The shared removeAllImpl is tried first; if it throws
                // UnsupportedOperationException, elements are removed one at a time and the
                // results are OR-ed, so a single successful removal reports a change.
                try {
                    if(collection == null) {
                        throw new NullPointerException();
                    }

                    changed = SetsUtil.removeAllImpl(this, collection);
                } catch (UnsupportedOperationException e) {
                    changed = false;
                    Iterator iterator = collection.iterator();

                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        changed |= this.remove(element);
                    }
                }

                return changed;
            default:
                return this.removeAllImpl(collection);
        }
    }

    public boolean retainAll(Collection collection) {
        byte kind = this.flag;
        switch(kind) {
            case 0:
                boolean changed;
                try {
                    if(collection == null) {
                        throw new NullPointerException();
                    }

                    changed = this.retainAllImpl(collection);
                } catch (UnsupportedOperationException e) {
                    // Collect the keys of the retained entries and retain them on the key view.
                    int capacity = collection.size();
                    if(capacity < 3) {
                        if(capacity < 0) {
                            Checks3.illegalArgument(SchemaBuilder.concat(capacity, "expectedSize cannot be negative but was: "));
                            return false;
                        }

                        capacity++;
                    } else if(capacity < 1073741824) {
                        capacity = (int)Math.ceil((double)capacity / 0.75D);
                    } else {
                        capacity = Integer.MAX_VALUE;
                    }

                    HashSet keys = new HashSet(capacity);
                    Iterator iterator = collection.iterator();

                    // Only elements this view contains and that are Map.Entry add their key; after
                    // the loop, retention is applied per key on the cached key view, so an entry
                    // survives when its key is kept.
                    while(true) {
                        if(!iterator.hasNext()) {
                            KeyedMultimap multimap = (KeyedMultimap)this.source;
                            SerializableState state = multimap.state;
                            MapViewSet keySet = state.keySetCache;
                            // The key view is built on first need and stored in state.keySetCache,
                            // so later calls reuse the same instance.
                            if(keySet == null) {
                                ArrayMap2 cache = state.cache;
                                keySet = new MapViewSet(state, cache);
                                state.keySetCache = keySet;
                            }

                            changed = keySet.retainAll(keys);
                            break;
                        }

                        Object element = iterator.next();
                        if(this.contains(element) && element instanceof Map.Entry) {
                            keys.add(((Map.Entry)element).getKey());
                        }
                    }
                }

                return changed;
            default:
                return this.retainAllImpl(collection);
        }
    }

    public int size() {
        byte kind = this.flag;
        AbstractMap map = this.source;
        switch(kind) {
            case 0:
                // The count is the inner map's size, one per entry this view exposes.
                return ((KeyedMultimap)map).map.size();
            default:
                return ((ArrayMap2)map).size();
        }
    }
}
