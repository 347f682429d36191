package unnamed;

import java.util.Objects;

/**
 * Fixed list over the first length slots of an elements array. Its offset is always zero, and
 * getElements exposes the backing array itself.
 */
public final class ImmutableArray extends IndexedListBase {
    /**
     * EMPTY has length 0 over a zero-length array, so every index is out of bounds.
     */
    public static final ImmutableArray EMPTY = new ImmutableArray(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableArray(int i, Object[] objArr) {
        super((byte) 1);
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        // Fills the start of the target with length elements, so the target must hold at least
        // that many. The return value says how many slots were written.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int getLength() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        // Bounds come from length, not from the array size, so slots past length stay hidden.
        IndexChecks.checkIndex(i, this.length);
        Object obj = this.elements[i];
        // A null slot makes get throw NullPointerException instead of returning null.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final Object[] getElements() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
