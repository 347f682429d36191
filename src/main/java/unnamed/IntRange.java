/*
 * A progression of ints from first to last by step; the same range as IndexRange and tj, so the
 * range helpers return it wherever any of the three is read.
 */
package unnamed;

public class IntRange extends tj {
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public IntRange(int first, int last) {
        super(first, last, 1);
    }
}
