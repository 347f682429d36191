/*
 * A small map kept in one array: entry i has its key at mArray[2i] and its value at
 * mArray[2i + 1]; mSize entries are in use. Keys are found by a linear search with equals.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Packs a map's entries as key/value pairs into one array. put overwrites the value of a key it
 * finds, or else appends a pair; removeAt closes the gap left by a removed pair. The inherited
 * AbstractMap get, containsKey and remove all work through entrySet's iterator. Each entry that
 * next hands out is a SimpleEntry copy, so calling setValue on it leaves the array unchanged.
 */
public class ArrayMap extends AbstractMap {
    /**
     * Holds room for four pairs at the start; growth doubles the length (at least 8), so it stays
     * even.
     */
    public Object[] mArray = new Object[8];
    public int mSize;

    public int indexOfKey(Object key) {
        for (int i = 0; i < this.mSize; i++) {
            // i << 1 is 2i, the key slot of entry i; Objects.equals lets a null key be stored and
            // found.
            if (Objects.equals(this.mArray[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < this.mSize; i++) {
            if (Objects.equals(this.mArray[(i << 1) + 1], value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = this.mArray[(index << 1) + 1];
            this.mArray[(index << 1) + 1] = value;
            return old;
        }
        // Grows when the next pair would not fit: with mSize 4 and length 8, 4 * 2 + 2 = 10 > 8,
        // so the array is copied into one of length 16.
        if ((this.mSize << 1) + 2 > this.mArray.length) {
            this.mArray = Arrays.copyOf(this.mArray, Math.max(8, this.mArray.length * 2));
        }
        this.mArray[this.mSize << 1] = key;
        this.mArray[(this.mSize << 1) + 1] = value;
        this.mSize++;
        return null;
    }

    public Object removeAt(int index) {
        Object old = this.mArray[(index << 1) + 1];
        // Shifts every later pair two slots left; for mSize 3 and index 0 it copies four slots
        // from position 2 to 0.
        System.arraycopy(this.mArray, (index + 1) << 1, this.mArray, index << 1, (this.mSize - index - 1) << 1);
        this.mSize--;
        this.mArray[this.mSize << 1] = null;
        this.mArray[(this.mSize << 1) + 1] = null;
        return old;
    }

    @Override
    public void clear() {
        Arrays.fill(this.mArray, null);
        this.mSize = 0;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new Iterator() {
                    int next;
                    int last = -1;

                    @Override
                    public boolean hasNext() {
                        return this.next < ArrayMap.this.mSize;
                    }

                    @Override
                    public Object next() {
                        this.last = this.next++;
                        return new SimpleEntry(ArrayMap.this.mArray[this.last << 1], ArrayMap.this.mArray[(this.last << 1) + 1]);
                    }

                    @Override
                    public void remove() {
                        removeAt(this.last);
                        // removeAt moved the following entry into slot last, so the iterator
                        // resumes there instead of skipping it.
                        this.next = this.last;
                        this.last = -1;
                    }
                };
            }

            @Override
            public int size() {
                return ArrayMap.this.mSize;
            }
        };
    }
}
