/*
 * Keeps a value within min..max (clamp for floats, clampInt for ints); an empty range
 * (max < min) is an error, as in Ranges.
 */
package unnamed;

public final class MathClamp {
    private MathClamp() {
    }

    public static float clamp(float value, float min, float max) {
        return Ranges.clamp(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return Ranges.coerceIn(value, min, max);
    }
}
