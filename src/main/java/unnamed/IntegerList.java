/*
 * Iterator over an ascending range of ints (first..last with a step), read with nextInt; hasNext
 * says whether a value is left.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntegerList implements Iterator {
    public final int last;
    public final int step;
    public boolean hasNext;
    public int next;

    public IntegerList(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = hasNext ? first : last;
    }

    public final int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    @Override
    public final Object next() {
        return nextInt();
    }
}
