/*
 * Walks a progression of ints; the same iterator as IntRangeIterator.
 */
package unnamed;

public class IndexIterator extends IntSpanIterator {
    public IndexIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
