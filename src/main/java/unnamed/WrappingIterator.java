/*
 * index is the only mutable state, and kind fixes the reading rule at construction. Kinds 0 and 1
 * walk by position, while kind 2 counts the delegate's items and pairs each with its zero-based
 * position. remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Read-only iterator over a SizedList (kind 0), an array (kind 1) or another iterator, yielding indexed items (kind 2).
public class WrappingIterator implements Iterator, ReadOnlyMarker
{
    public final byte kind;
    /**
     * For kinds 0 and 1 this is the next position to return; for kind 2 it is the number of items
     * already returned.
     */
    public int index;
    public final Object source;

    public WrappingIterator (Object source, byte kind)
    {
        this.kind = kind;
        this.source = source;
    }

    public WrappingIterator (Iterator delegate)
    {
        kind = 2;
        if (delegate == null) {
            // throw null rejects a null delegate with NullPointerException at construction rather
            // than at the first hasNext.
            throw null;
        }
        source = delegate;
    }

    @Override
    public final boolean hasNext()
    {
        switch (kind)
        {
            case 0:
                // Size is read on every call, so a list that grows or shrinks during iteration
                // moves where iteration stops.
                return index < ((SizedList) source).size();
            case 1:
                return index < ((Object[]) source).length;
            default:
                Iterator iterator = (Iterator) source;
                return iterator.hasNext();
        }
    }

    @Override
    public final Object next()
    {
        switch (kind)
         {
            case 0:
                Object result = null;
                if (hasNext()) {
                    SizedList list = (SizedList) source;
                    int i = index;
                    // index advances only after hasNext has passed, so at the end the call goes to
                    // CollectionChecks.throwNoSuchElement with index unchanged.
                    index = i + 1;
                    result = list.get (i);
                } else {
                    CollectionChecks.throwNoSuchElement();
                }
                return result;
            case 1:
                Object[] array = (Object[]) source;
                int i2 = index;
                // Kind 1 advances first and lets the array bound check find the end. On failure
                // index is restored, so repeated calls keep throwing NoSuchElementException
                // instead of drifting past the length.
                index = i2 + 1;
                try {
                    return array[i2];
                } catch (ArrayIndexOutOfBoundsException boundsException) {
                    index = i2;
                    throw new NoSuchElementException (boundsException.getMessage());
                }
            default:
                int i3 = index;
                index = i3 + 1;
                // After Integer.MAX_VALUE items the counter wraps negative, and throwIndexOverflow
                // is called before the delegate is touched.
                if (i3 < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                Iterator iterator = (Iterator) source;
                Object next = iterator.next();
                return new IndexedItem (i3, next);
        }
    }

    @Override
    public final void remove()
    {
        switch (kind)
        {
            case 0:
                throw new UnsupportedOperationException ("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException ("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException ("Operation is not supported for read-only collection");
        }
    }
}
