/*
 * Throws for a failed check: reportInvalid for data that breaks its format (an argument
 * failure), reportFailure with the reason shown to the user, raise for a missing value, fail
 * for a call in a wrong state.
 */
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void reportInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportFailure(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new NullPointerException(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
