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

    /**
     * from until end: empty when end <= from, but still starting at from, so an unmatched regex
     * group (-1 until -1) keeps its negative start.
     */
    public static IndexIterable range(int from, int end) {
        return new IndexIterable(from, end - 1, 1);
    }
}
