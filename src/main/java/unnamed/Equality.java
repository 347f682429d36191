/*
 * Null-safe equality: two nulls are equal, a null never equals a value, and two values are
 * compared with equals.
 */
package unnamed;

public abstract class Equality {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
