/*
 * An iterator over a backing iterator that hands out each element through transform.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator backingIterator;

    public TransformingIterator(Iterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    public abstract Object transform(Object element);

    @Override
    public boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override
    public Object next() {
        return transform(this.backingIterator.next());
    }

    @Override
    public void remove() {
        this.backingIterator.remove();
    }
}
