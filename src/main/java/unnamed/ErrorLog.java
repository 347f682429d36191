/*
 * Checks of the upload and merge code: equality that allows null, and the failure of reading a
 * late-initialised field (named) before it was set.
 */
package unnamed;

import java.util.Objects;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equalsSafe(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void fail(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
