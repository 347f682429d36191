/*
 * Reports a null value through Checks3.throwNullPointer with the given message; non-null values
 * pass.
 */
package unnamed;

public abstract class NullChecks {

    public static void requireNonNull(Object value) {
        requireNonNull(value, null);
    }

    public static void requireNonNull(Object value, String msg) {
        if (value == null) {
            Checks3.throwNullPointer(msg);
        }
    }
}
