/*
 * Walks a progression of ints; the same iterator as IntRangeIterator.
 */
package unnamed;

public class IntSpanIterator extends IntegerList {
    public IntSpanIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
