/*
 * A progression of ints (such as a list's indices); the same range as IndexRange.
 */
package unnamed;

public class tj extends IndexRange {
    public tj(int first, int last, int step) {
        super(first, last, step);
    }
}
