/*
 * Iterator with two modes over a multimap. Kind 0 walks a KeyedMultimap's key-to-collection
 * entries and hands out each key with a live KeyedList or KeyedCollection view. Kind 1 walks the
 * elements of one KeyedCollection, checking before each step that the owner still holds the
 * collection captured at construction. The collection field is the last-returned value collection
 * in kind 0 and that captured snapshot in kind 1.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class NestedIterator implements Iterator {
    public final byte kind;
    public final Object owner;
    public Collection collection;
    public final Iterator iterator;

    public NestedIterator(KeyedMultimap keyedMultimap) {
        this.kind = 0;
        this.owner = keyedMultimap;
        this.iterator = keyedMultimap.map.entrySet().iterator();
    }

    public final void checkModCount() {
        KeyedCollection keyedCollection = (KeyedCollection) this.owner;
        // refresh lets the owner re-resolve its backing collection first. If it now differs from
        // the captured one, iteration stops with ConcurrentModificationException.
        keyedCollection.refresh();
        if (keyedCollection.collection != this.collection) {
            throw new ConcurrentModificationException();
        }
    }

    @Override  // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasNext();
            default:
                checkModCount();
                return this.iterator.hasNext();
        }
    }

    @Override  // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) this.iterator.next();
                this.collection = (Collection) entry.getValue();
                Object key = entry.getKey();
                Collection collection = (Collection) entry.getValue();
                SerializableState multimap = ((KeyedMultimap) this.owner).factory;
                // A RandomAccess list gets a KeyedList view and any other list a KeyedCollection;
                // both share the multimap's factory and the key.
                List list = (List) collection;
                return new KeyValueEntry(
                        key,
                        list instanceof RandomAccess
                                ? new KeyedList(multimap, key, list, null)
                                : new KeyedCollection(multimap, key, list, null));
            }
            default:
                checkModCount();
                return this.iterator.next();
        }
    }

    @Override  // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                if (this.collection != null) {
                    this.iterator.remove();
                    // The removed key's collection is emptied in place, so views handed out
                    // earlier see it empty. Nulling the field makes a second remove before next()
                    // fail through Check.fail.
                    this.collection.size();
                    this.collection.clear();
                    this.collection = null;
                    return;
                }
                Check.fail("no calls to next() since the last call to remove()");
                return;
            default:
                this.iterator.remove();
                ((KeyedCollection) this.owner).removeIfEmpty();
        }
    }

    public NestedIterator(KeyedCollection keyedCollection, ListIterator listIterator) {
        this.kind = 1;
        this.owner = keyedCollection;
        this.collection = keyedCollection.collection;
        this.iterator = listIterator;
    }

    public NestedIterator(KeyedCollection keyedCollection) {
        this.kind = 1;
        this.owner = keyedCollection;
        Collection collection = keyedCollection.collection;
        this.collection = collection;
        this.iterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }
}
