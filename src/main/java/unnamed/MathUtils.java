/*
 * Number helpers: a value kept within bounds, a rounded float, and the indexes from a start up
 * to (not including) an end.
 */
package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** from until end: empty when end <= from. */
    public static IndexIterable range(int from, int end) {
        return end <= from ? new IndexIterable(0, -1, 1) : new IndexIterable(from, end - 1, 1);
    }
}
