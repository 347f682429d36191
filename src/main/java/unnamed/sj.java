/*
 * Walks a progression of ints; the same iterator as IntRangeIterator. The ranges hand out this
 * class, so their iterator can be read under each of its names.
 */
package unnamed;

public final class sj extends IndexIterator {
    public sj(int first, int last, int step) {
        super(first, last, step);
    }
}
