/*
 * A small insertion-ordered map kept in two parallel arrays (keys, values) and searched linearly,
 * used for the few keys of the text-recognition event log. asMap() is the hashed map that would
 * take over for a large map; this map never grows one, so it is always null and the entries work
 * on the arrays. NOT_FOUND marks a missing slot.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Keeps a map's keys and values in two parallel arrays, where slot i of each belongs to the same
 * entry. New keys are appended at count, so iteration follows insertion order. put, get,
 * containsKey and remove all find a key through indexOf's linear scan, and removeAt shifts both
 * arrays in step. The entry iterator gives each entry the map itself and its slot index, not a
 * copied pair.
 */
public final class ArrayMap2 extends AbstractMap {
    public static final Object NOT_FOUND = new Object();
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    /**
     * Number of slots in use; every slot at or past it is null in both arrays, which removeAt and
     * clear keep true.
     */
    public int count;

    public final Map asMap() {
        return null;
    }

    public final int indexOf(Object key) {
        for (int i = 0; i < this.count; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public final Object get(Object key) {
        int i = indexOf(key);
        // A missing key and a key mapped to null both give null; containsKey tells them apart.
        return i >= 0 ? this.values[i] : null;
    }

    @Override
    public final Object put(Object key, Object value) {
        int i = indexOf(key);
        if (i >= 0) {
            Object old = this.values[i];
            this.values[i] = value;
            return old;
        }
        // Both arrays double together when full; they start at length 4, so count * 2 is never
        // zero, and a fifth key grows them to 8.
        if (this.count == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.count * 2);
            this.values = Arrays.copyOf(this.values, this.count * 2);
        }
        this.keys[this.count] = key;
        this.values[this.count] = value;
        this.count++;
        return null;
    }

    @Override
    public final Object remove(Object key) {
        int i = indexOf(key);
        return i >= 0 ? removeAt(i) : null;
    }

    public final Object removeAt(int i) {
        Object old = this.values[i];
        int tail = this.count - i - 1;
        // tail is the number of entries after i; for count 5 and i 1, three entries move one slot
        // left in each array.
        System.arraycopy(this.keys, i + 1, this.keys, i, tail);
        System.arraycopy(this.values, i + 1, this.values, i, tail);
        this.count--;
        this.keys[this.count] = null;
        this.values[this.count] = null;
        return old;
    }

    @Override
    public final void clear() {
        // Only the used slots need clearing, because every slot past count is already null.
        Arrays.fill(this.keys, 0, this.count, null);
        Arrays.fill(this.values, 0, this.count, null);
        this.count = 0;
    }

    @Override
    public final Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new Iterator() {
                    int next;
                    int last = -1;

                    @Override
                    public boolean hasNext() {
                        return this.next < ArrayMap2.this.count;
                    }

                    @Override
                    public Object next() {
                        // Checks hasNext first, so running past the end throws
                        // NoSuchElementException instead of building an entry for an unused slot.
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        this.last = this.next;
                        return new ArrayMapEntry(ArrayMap2.this, this.next++);
                    }

                    @Override
                    public void remove() {
                        // last is -1 before the first next and after each remove, so a remove
                        // without a fresh next is refused.
                        if (this.last < 0) {
                            throw new IllegalStateException();
                        }
                        removeAt(this.last);
                        // removeAt moved the following entry into slot last, so the iterator
                        // resumes there rather than skipping it.
                        this.next = this.last;
                        this.last = -1;
                    }
                };
            }

            @Override
            public int size() {
                return ArrayMap2.this.count;
            }
        };
    }
}
