/*
 * Wraps a ListIterator over the list of the parent KeyedCollection; each method first calls
 * checkModCount and then delegates. add also tells the parent when the collection stops being
 * empty.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends NestedIterator implements ListIterator {
    public final KeyedCollection parent;

    public WrappedListIterator(KeyedCollection wrappedCollection, int i) {
        // Starts at list index i, so the first next() returns element i.
        super(wrappedCollection, ((List) wrappedCollection.collection).listIterator(i));
        this.parent = wrappedCollection;
    }

    public WrappedListIterator(KeyedCollection wrappedCollection) {
        super(wrappedCollection);
        this.parent = wrappedCollection;
    }

    @Override
    public final void add(Object obj) {
        // Emptiness is captured before the add, because afterwards there is no way to tell whether
        // this was the first element.
        boolean isEmpty = this.parent.isEmpty();
        checkModCount();
        ((ListIterator) this.iterator).add(obj);
        if (isEmpty) {
            this.parent.onBecameNonEmpty();
        }
    }

    @Override
    public final boolean hasPrevious() {
        checkModCount();
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        checkModCount();
        return ((ListIterator) this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        checkModCount();
        return ((ListIterator) this.iterator).previous();
    }

    @Override
    public final int previousIndex() {
        checkModCount();
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        // Replacing an element leaves the size unchanged, and the parent is not notified.
        checkModCount();
        ((ListIterator) this.iterator).set(obj);
    }
}
