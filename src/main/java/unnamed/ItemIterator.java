/*
 * Walks an AbstractAccessor by index from 0 up to the size read at construction, fetching each
 * entry with getEntry and deleting through removeAt. The reverse flag comes from a nonzero mode
 * and is passed to getEntry as 1 or 0; it does not change the order of the indexes.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterator implements Iterator {
    public final AbstractAccessor owner;
    public final boolean reverse;
    public int index;
    /**
     * Size is read once, and only remove() changes it, so changes made to the owner by other means
     * are not seen.
     */
    public int size;
    public boolean removable;
    
    public ItemIterator(final AbstractAccessor owner, final int mode) {
        this.owner = owner;
        this.removable = false;
        this.reverse = (mode != 0);
        this.size = owner.getSize();
    }
    
    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
    
    @Override
    public final Object next() {
        if (this.hasNext()) {
            final Object entry = this.owner.getEntry(this.index, this.reverse ? 1 : 0);
            ++this.index;
            // removable allows exactly one remove() after each next().
            this.removable = true;
            return entry;
        }
        Checks3.noSuchElement();
        return null;
    }
    
    @Override
    public final void remove() {
        if (this.removable) {
            // Stepping back lands on the removed slot: after next() returns index 2, remove() sets
            // index back to 2 and lowers size by one, so the next call reads position 2 again.
            final int index = this.index - 1;
            this.index = index;
            --this.size;
            this.removable = false;
            this.owner.removeAt(index);
        }
        else {
            throw new IllegalStateException();
        }
    }
}
