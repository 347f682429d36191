/*
 * Walks a sequence: an iterator over the values of the sequence it is made with.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator {
    public final Iterator inner;

    public SequenceIterator(ErrorSequence sequence) {
        this.inner = sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.inner.hasNext();
    }

    @Override
    public final Object next() {
        return this.inner.next();
    }
}
