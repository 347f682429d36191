/*
 * A read-only iterator over a FrozenList, from a given index.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class TaskIterator implements ListIterator {
    public final FrozenList list;
    /**
     * Index of the element next() returns; previous() returns the one before it, so nextIndex is
     * position and previousIndex is position - 1.
     */
    public int position;

    public TaskIterator(FrozenList list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: at position 2 this returns get(2) and leaves position at 3.
        return this.list.get(this.position++);
    }

    @Override
    public boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement steps back first, so a previous() right after next() returns the same
        // element again.
        return this.list.get(--this.position);
    }

    @Override
    public int nextIndex() {
        return this.position;
    }

    @Override
    public int previousIndex() {
        return this.position - 1;
    }

    @Override
    public void remove() {
        // The list cannot be changed through this iterator; set and add throw the same way.
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object value) {
        throw new UnsupportedOperationException();
    }
}
