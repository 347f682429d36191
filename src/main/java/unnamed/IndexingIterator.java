/*
 * Walks another iterator and pairs each item with its zero-based position (IndexedItem).
 */
package unnamed;

import java.util.Iterator;

public final class IndexingIterator implements Iterator {
    public final Iterator iterator;
    public int index;

    public IndexingIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return new IndexedItem(index++, iterator.next());
    }
}
