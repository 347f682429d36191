/*
 * Walks a progression of ints from first to last by step. nextInt() returns the next value; the
 * public flags hasNext, hasMore, more and c (the names its readers use) all tell whether a value
 * is left. The iterators under the other names (IntegerList, IntSpanIterator, IndexIterator, sj)
 * are this one.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class IntRangeIterator implements Iterator<Integer> {
    public final int step;

    public final int finalElement;

    public boolean hasNext;

    public boolean hasMore;

    public boolean more;

    public boolean c;

    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean any = step > 0 ? first <= last : first >= last;
        setHasNext(any);
        this.next = any ? first : last;
    }

    private void setHasNext(boolean value) {
        hasNext = value;
        hasMore = value;
        more = value;
        c = value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            setHasNext(false);
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public Integer next() {
        return Integer.valueOf(nextInt());
    }
}
