/*
 * A small set kept in one array: mArray holds the mSize members. indexOfNull finds null, d finds
 * a member by its hash and equals.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

/**
 * Holds a set's members in one array in insertion order. add rejects a value that d already finds,
 * and removeAt shifts later members left to close the gap. d compares Objects.hashCode before
 * equals.
 */
public class ArraySet extends AbstractSet {
    public Object[] mArray = new Object[4];
    public int mSize;

    public int indexOfNull() {
        // Objects.hashCode(null) is 0, so hash 0 with a null key matches a null member.
        return d(0, null);
    }

    public int d(int hash, Object key) {
        for (int i = 0; i < this.mSize; i++) {
            Object member = this.mArray[i];
            // The hash test only filters; equals decides, so members whose hashes are equal but
            // whose values differ stay distinct.
            if (Objects.hashCode(member) == hash && Objects.equals(member, key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean add(Object value) {
        if (d(Objects.hashCode(value), value) >= 0) {
            return false;
        }
        // Doubles from the initial 4 when full: a fifth member grows the array to 8.
        if (this.mSize == this.mArray.length) {
            this.mArray = Arrays.copyOf(this.mArray, this.mArray.length * 2);
        }
        this.mArray[this.mSize++] = value;
        return true;
    }

    public Object removeAt(int index) {
        Object old = this.mArray[index];
        System.arraycopy(this.mArray, index + 1, this.mArray, index, this.mSize - index - 1);
        this.mArray[--this.mSize] = null;
        return old;
    }

    @Override
    public void clear() {
        Arrays.fill(this.mArray, null);
        this.mSize = 0;
    }

    @Override
    public int size() {
        return this.mSize;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int next;

            @Override
            public boolean hasNext() {
                return this.next < ArraySet.this.mSize;
            }

            @Override
            public Object next() {
                return ArraySet.this.mArray[this.next++];
            }

            @Override
            public void remove() {
                // Steps back onto the slot just returned and removes that member; the following
                // member now sits at next, so it is not skipped.
                removeAt(--this.next);
            }
        };
    }
}
