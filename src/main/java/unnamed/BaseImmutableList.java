/*
 * Base of the read-only array-backed lists: every change throws, and subclasses give their
 * size, elements and backing array. The kind byte tells the subclass shapes apart.
 */
package unnamed;

import java.util.AbstractList;

public abstract class BaseImmutableList extends AbstractList {
    public final byte kind;

    public BaseImmutableList(byte kind) {
        this.kind = kind;
    }

    /** Copies the elements into dest from index 0 and returns how many were copied. */
    public abstract int copyIntoArray(Object[] dest);

    public abstract int count();

    public abstract int internalOffset();

    public abstract Object[] internalArray();

    @Override
    public final Object[] toArray() {
        Object[] out = new Object[count()];
        copyIntoArray(out);
        return out;
    }
}
