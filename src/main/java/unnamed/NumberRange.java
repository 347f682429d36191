/*
 * An inclusive int range (first, last, step), here the range of the four-digit pairing codes.
 */
package unnamed;

public final class NumberRange extends IntRange {
    public NumberRange(int first, int last, int step) {
        super(first, last, step);
    }
}
