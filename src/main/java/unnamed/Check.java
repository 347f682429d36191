/*
 * Failure helpers of the library code: each throws the exception its name says, with the message.
 * warn only logs.
 */
package unnamed;

import android.util.Log;

import java.util.NoSuchElementException;

public final class Check {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static void warn(String message) {
        Log.w("Check", message);
    }
}
