/*
 * Null-safe checks of the library code: a compares two values as equals does (two nulls are
 * equal); e reports a property read before it was set.
 */
package unnamed;

public final class uj {
    private uj() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void e(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
