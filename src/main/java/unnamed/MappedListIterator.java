/*
 * Iterates a mapped list view by passing every element returned by next or previous through the
 * owner's mapper, while hasNext, the indexes and remove go straight to the wrapped iterator. kind
 * selects the owner's type: 0 means MappedSequentialList and any other value means
 * MappedRandomAccessList. add and set always throw, and remove changes the wrapped list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;

public final class MappedListIterator implements ListIterator, Iterator {
    public final ListIterator delegate;
    public final AbstractList owner;
    public final byte kind;

    public MappedListIterator(AbstractList owner, ListIterator delegate, byte kind) {
        this.kind = kind;
        this.owner = owner;
        // Fails at once with a NullPointerException when delegate is null.
        delegate.getClass();
        this.delegate = delegate;
    }

    public final Object mapElement(Object element) {
        switch (kind) {
            case 0:
                // The cast follows kind, so an owner of the other type causes a ClassCastException
                // at the first element fetched, not when the iterator is built.
                return ((Mapper) ((MappedSequentialList) owner).mapper).map(element);
            default:
                return ((Mapper) ((MappedRandomAccessList) owner).mapper).map(element);
        }
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        return mapElement(delegate.next());
    }

    @Override
    public final int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return mapElement(delegate.previous());
    }

    @Override
    public final int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public final void remove() {
        delegate.remove();
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
