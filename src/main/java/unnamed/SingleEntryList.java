/*
 * Read-only list of one element taken from an array of pairs. The constructor always sets single,
 * so size is 1 and get accepts only index 0.
 */
package unnamed;

public final class SingleEntryList extends ReadOnlyList
{
    public final transient Object[] elements;
    public final transient boolean offset;
    
    public final transient boolean single;
    
    public SingleEntryList(final int offset, final Object[] elements)
    {
        this.elements = elements;
        this.offset = offset != 0;
        this.single = true;
    }
    
    @Override
    public final Object get(final int index)
    {
        IndexChecks.checkIndex(index, this.single ? 1 : 0);
        // Elements are stored as alternating pairs; the offset picks one side.
        final int n = (index << 1) + (this.offset ? 1 : 0);
        final Object value = this.elements[n];
        // getClass throws NullPointerException for a null element, so get never returns null.
        value.getClass();
        return value;
    }
    
    @Override
    public final int size() {
        return this.single ? 1 : 0;
    }
}
