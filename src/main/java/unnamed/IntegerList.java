/*
 * Walks a progression of ints; the same iterator as IntRangeIterator (the ranges hand out sj,
 * which is this one too), read with nextInt while hasNext is set.
 */
package unnamed;

public class IntegerList extends IntRangeIterator {
    public IntegerList(int first, int last, int step) {
        super(first, last, step);
    }
}
