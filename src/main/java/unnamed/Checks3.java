/*
 * The failures the library code reports through one helper: each method throws the exception its
 * name says, with the given message, and never returns. reject throws an IOException (a record
 * that does not parse); the callers' "return" after a call is never reached.
 */
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

/**
 * Turns each failure of the library code into one call that throws at once, so no state is kept
 * and no call order matters. Several names share one exception type, and the body, not the name,
 * decides which type is thrown: logError and logWarning throw rather than log.
 */
public final class Checks3 {
    /**
     * Private, so the class is used only through its static methods.
     */
    private Checks3() {
    }

    public static void reject(String message) throws IOException {
        throw new IOException(message);
    }

    public static void requirementFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void failWith(String message) {
        // Throws NullPointerException, the same as failNull and throwNullPointer.
        throw new NullPointerException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static void unsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwEmpty() {
        throw new NoSuchElementException("Collection is empty.");
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void logError(String message) {
        // Throws IllegalStateException and writes no log entry; the two-argument form below keeps
        // the cause inside a RuntimeException.
        throw new IllegalStateException(message);
    }

    public static void logError(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void logWarning(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgumentWithValue(String message, long value) {
        // The value is appended with no separator, so the message "size " with the value 5 gives
        // "size 5".
        throw new IllegalArgumentException(message + value);
    }

    public static void failFor(Object value, String message) {
        // The value's string form follows the message; a null value appears as the text null.
        throw new IllegalStateException(message + value);
    }
}
