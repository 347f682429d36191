/*
 * The live collection of one key's values in a map-backed multimap (SerializableState): it works
 * on the collection stored under the key in the multimap's map, puts it back when it gains its
 * first value and drops the key when it becomes empty. A collection got from another key's view
 * (ancestor) hands those steps to that one.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class KeyedCollection extends AbstractCollection {
    public final SerializableState multimap;
    public final Object key;
    public Collection collection;
    public final KeyedCollection ancestor;

    public KeyedCollection(SerializableState multimap, Object key, Collection collection, KeyedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.collection = collection;
        this.ancestor = ancestor;
    }

    /** After the key was emptied and filled again, the map holds a new collection: pick it up. */
    public final void refresh() {
        if (this.ancestor != null) {
            this.ancestor.refresh();
            return;
        }
        if (this.collection.isEmpty()) {
            Collection current = (Collection) this.multimap.cache.get(this.key);
            if (current != null) {
                this.collection = current;
            }
        }
    }

    public final void removeIfEmpty() {
        if (this.ancestor != null) {
            this.ancestor.removeIfEmpty();
        } else if (this.collection.isEmpty()) {
            this.multimap.cache.remove(this.key);
        }
    }

    public final void onBecameNonEmpty() {
        if (this.ancestor != null) {
            this.ancestor.onBecameNonEmpty();
        } else {
            this.multimap.cache.put(this.key, this.collection);
        }
    }

    @Override
    public final int size() {
        refresh();
        return this.collection.size();
    }

    @Override
    public final Iterator iterator() {
        refresh();
        return new NestedIterator(this);
    }

    @Override
    public final boolean add(Object value) {
        refresh();
        boolean wasEmpty = this.collection.isEmpty();
        boolean changed = this.collection.add(value);
        if (changed && wasEmpty) {
            onBecameNonEmpty();
        }
        return changed;
    }

    @Override
    public final boolean remove(Object value) {
        refresh();
        boolean changed = this.collection.remove(value);
        if (changed) {
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final void clear() {
        refresh();
        this.collection.clear();
        removeIfEmpty();
    }
}
