/*
 * Read-only view of a range inside another ArrayBackedList, sharing the parent's backing array.
 * Every index is shifted by offset into the parent; with parent start 2, offset 3 and length 4,
 * startIndex is 5, endIndex is 9, and get(1) reads parent.get(4).
 */
package unnamed;

public final class SubList extends ArrayBackedList {
    public final ArrayBackedList parent;
    public final transient int offset;
    public final transient int length;

    public SubList(ArrayBackedList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int startIndex() {
        // Offsets add up through the parent, so the range is located in the shared array without
        // copying.
        return this.parent.startIndex() + this.offset;
    }

    @Override
    public final int endIndex() {
        return this.parent.startIndex() + this.offset + this.length;
    }

    @Override
    public final ArrayBackedList subList(int i, int i2) {
        // Bounds are checked against this view's length, then the view is cut from the parent, so
        // nested views do not stack: subList(1, 3) becomes parent.subList(4, 6).
        IndexChecks.checkRange(i, i2, this.length);
        int i3 = this.offset;
        return this.parent.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, this.length);
        // The index is checked against length before it is shifted, so a view cannot read past its
        // own end into the parent.
        int i2 = i + this.offset;
        return this.parent.get(i2);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
