/*
 * Checks a radix for number formatting: a refuses one outside 2..36.
 */
package unnamed;

public final class lu0 {
    private lu0() {
    }

    public static int a(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
