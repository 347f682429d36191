/*
 * Exposes the first length slots of a caller-supplied array as a list without copying, so length
 * may be less than the array's size. Reads are bounds-checked against length. Other code can reach
 * the backing array through internalArray with an offset of 0.
 */
package unnamed;

import java.util.Objects;

/**
 * Immutable list that directly wraps an array.
 */
public final class ImmutableObjectList extends BaseImmutableList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);

    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectList(int length, Object[] elements) {
        super((byte) 2);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        Object[] src = this.elements;
        int size = this.length;
        // dest needs at least length slots; source elements past length are never copied.
        System.arraycopy(src, 0, dest, 0, size);
        return size;
    }

    @Override
    public final int count() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.check(index, this.length);
        Object e = elements[index];
        Objects.requireNonNull(e);
        return e;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }

}
