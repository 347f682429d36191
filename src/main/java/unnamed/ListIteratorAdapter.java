/*
 * Wraps a list iterator so every element read passes through the owning mapped list's mapper,
 * while positions come straight from the wrapped iterator.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class ListIteratorAdapter extends TransformingIterator implements ListIterator {
    public final byte kind;
    public final AbstractList list;

    public ListIteratorAdapter(AbstractList abstractList, ListIterator listIterator, byte b) {
        super(listIterator);
        this.kind = b;
        this.list = abstractList;
    }

    @Override
    public final Object transform(Object obj) {
        // Kind 0 expects a MappedSequentialList and any other kind a MappedRandomAccessList; a
        // mismatched list raises ClassCastException on the first mapped read.
        byte b = this.kind;
        AbstractList abstractList = this.list;
        switch (b) {
            case 0:
                return ((Factory2) ((MappedSequentialList) abstractList).mapper).transform(obj);
            default:
                return ((Factory2) ((MappedRandomAccessList) abstractList).mapper).transform(obj);
        }
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        // Always throws, so the view accepts no insertions; set does the same for replacements.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return ((ListIterator) this.backingIterator).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        // Backward reads go through the same mapper as transform.
        return transform(((ListIterator) this.backingIterator).previous());
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        // Indices pass through unchanged because mapping is one element to one element.
        return ((ListIterator) this.backingIterator).nextIndex();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return ((ListIterator) this.backingIterator).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
