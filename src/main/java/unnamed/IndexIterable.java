/*
 * An inclusive int range of indexes (first/start, last/end, step) that can be walked with for-each.
 */
package unnamed;

public final class IndexIterable extends IntRange {
    public IndexIterable(int first, int last, int step) {
        super(first, last, step);
    }
}
