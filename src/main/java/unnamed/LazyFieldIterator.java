/*
 * Walks a SmallSortedMap first through its array entries by index and then through its overflow
 * map, using an iterator created on first need. position tracks the last array index returned and
 * keeps growing once the overflow part is reached; remove deletes from whichever part supplied the
 * last entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class LazyFieldIterator implements Iterator {
    public boolean canRemove;
    public Iterator entryIterator;
    public final SmallSortedMap map;
    public int position;

    public LazyFieldIterator(SmallSortedMap smallSortedMap) {
        this.map = smallSortedMap;
        // Set to -1 so that the first next() reads index 0.
        this.position = -1;
    }

    public final Iterator getEntryIterator() {
        Iterator iterator = this.entryIterator;
        if (iterator == null) {
            iterator = this.map.overflow.entrySet().iterator();
            this.entryIterator = iterator;
        }
        return iterator;
    }

    @Override
    public final boolean hasNext() {
        // Checks the overflow map's emptiness first, so the overflow iterator is not created while
        // the overflow is empty.
        return this.position + 1 < this.map.entryCount || (!this.map.overflow.isEmpty() && getEntryIterator().hasNext());
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        int i = this.position + 1;
        this.position = i;
        if (i < this.map.entryCount) {
            return (SortedMapEntry) this.map.entries[this.position];
        }
        return (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        // Allows one remove per next(); a second remove in a row, or a remove before any next(),
        // goes to failState.
        if (this.canRemove) {
            this.canRemove = false;
            int i = SmallSortedMap.DEFAULT_FLAGS;
            this.map.checkMutable();
            if (this.position < this.map.entryCount) {
                SmallSortedMap deleteMap = this.map;
                int removedPosition = this.position;
                // Stepping back makes the following next() read index removedPosition again; for
                // example, removing at 2 leaves position at 1.
                this.position = removedPosition - 1;
                deleteMap.removeArrayEntryAt(removedPosition);
                return;
            }
            getEntryIterator().remove();
            return;
        }
        Checks3.failState("remove() was called before next()");
    }
}
