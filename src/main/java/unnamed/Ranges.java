/*
 * Integer ranges and clamping: range and until give the half-open range from..to-1 (empty when
 * to <= from); clamp and coerceIn keep a value within min..max.
 */
package unnamed;

public final class Ranges {
    private Ranges() {
    }

    public static IntRange range(int from, int to) {
        return until(from, to);
    }

    public static IntRange until(int from, int to) {
        // An empty range is written as 0..-1, as for any to <= from.
        return to <= from ? new IntRange(0, -1) : new IntRange(from, to - 1);
    }

    public static int clamp(int value, int min, int max) {
        return coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }
}
