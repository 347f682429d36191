/*
 * Clamping under its short name: b for ints, a for floats (value kept within min..max).
 */
package unnamed;

public final class oy0 {
    private oy0() {
    }

    public static float a(float value, float min, float max) {
        return Ranges.clamp(value, min, max);
    }

    public static int b(int value, int min, int max) {
        return Ranges.coerceIn(value, min, max);
    }
}
