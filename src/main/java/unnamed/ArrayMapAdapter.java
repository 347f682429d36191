/*
 * Adapts either an ArrayMap (mode 0) or an ArraySet (any other mode) to the AbstractAccessor
 * operations, and every method picks its cast from the mode fixed at construction. Map entries are
 * addressed by index into the backing mArray, where entry i keeps its key at 2i and its value at
 * 2i+1, while set elements sit at index i. Map-only operations throw UnsupportedOperationException
 * for a set.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapAdapter extends AbstractAccessor {
    public final byte mode;
    /**
     * Must be an ArrayMap when mode is 0 and an ArraySet otherwise, or every method fails with
     * ClassCastException.
     */
    public final Object collection;

    public ArrayMapAdapter(Object obj, byte mode) {
        super();
        this.mode = mode;
        this.collection = obj;
    }

    @Override // unnamed.AbstractAccessor
    public final void clear2() {
        switch (this.mode) {
            case 0:
                ((ArrayMap) this.collection).clear();
                return;
            default:
                ((ArraySet) this.collection).clear();
                return;
        }
    }

    @Override // unnamed.AbstractAccessor
    public final Object valueAt(int i, int i2) {
        switch (this.mode) {
            case 0:
                ArrayMap arrayMap = (ArrayMap) this.collection;
                // i2 selects the key (0) or the value (1); for example, entry 3's value is at
                // (3<<1)+1 = 7.
                return arrayMap.mArray[(i << 1) + i2];
            default:
                ArraySet arraySet = (ArraySet) this.collection;
                // A set holds only elements, so i2 is ignored and the element at i is returned.
                return arraySet.mArray[i];
        }
    }

    @Override // unnamed.AbstractAccessor
    public final Map asMap() {
        switch (this.mode) {
            case 0:
                return (ArrayMap) this.collection;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override // unnamed.AbstractAccessor
    public final int size() {
        switch (this.mode) {
            case 0:
                return ((ArrayMap) this.collection).mSize;
            default:
                return ((ArraySet) this.collection).mSize;
        }
    }

    @Override // unnamed.AbstractAccessor
    public final int indexOfKey(Object obj) {
        switch (this.mode) {
            case 0:
                return ((ArrayMap) this.collection).indexOfKey(obj);
            default:
                ArraySet arraySet = (ArraySet) this.collection;
                // For a set, key and value lookup are the same search: null goes through
                // indexOfNull, and any other object goes through d with its hash code.
                return obj == null ? arraySet.indexOfNull() : arraySet.d(obj.hashCode(), obj);
        }
    }

    @Override // unnamed.AbstractAccessor
    public final int indexOfValue(Object obj) {
        switch (this.mode) {
            case 0:
                return ((ArrayMap) this.collection).indexOfValue(obj);
            default:
                ArraySet arraySet = (ArraySet) this.collection;
                return obj == null ? arraySet.indexOfNull() : arraySet.d(obj.hashCode(), obj);
        }
    }

    @Override // unnamed.AbstractAccessor
    public final void put2(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ((ArrayMap) this.collection).put(obj, obj2);
                return;
            default:
                ((ArraySet) this.collection).add(obj);
                return;
        }
    }

    @Override // unnamed.AbstractAccessor
    public final void removeAt(int i) {
        switch (this.mode) {
            case 0:
                ((ArrayMap) this.collection).removeAt(i);
                return;
            default:
                ((ArraySet) this.collection).removeAt(i);
                return;
        }
    }

    @Override // unnamed.AbstractAccessor
    public final Object setValueAt(int i, Object obj) {
        switch (this.mode) {
            case 0:
                ArrayMap arrayMap = (ArrayMap) this.collection;
                // Only the value slot is overwritten in place, so i 2 writes index 5; the key and
                // mSize are unchanged, and the previous value is returned.
                int i2 = (i << 1) + 1;
                Object[] objArr = arrayMap.mArray;
                Object obj2 = objArr[i2];
                objArr[i2] = obj;
                return obj2;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }
}
