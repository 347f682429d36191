/*
 * Walks a list backwards through its list iterator: hasNext/next read hasPrevious/previous.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Iteration starts at the delegate's current cursor, so a full reverse walk needs an iterator made
 * with listIterator(size); this wrapper and the delegate share one cursor.
 */
public final class ListIteratorWrapper implements Iterator {
    public final ListIterator delegate;

    public ListIteratorWrapper(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        return delegate.previous();
    }

    @Override
    public final void remove() {
        // Removes the element the last next() returned, following the ListIterator rules.
        delegate.remove();
    }
}
