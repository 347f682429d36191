/*
 * Small argument, index and state checks that throw when a condition does not hold, and a
 * null-safe equality.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class Checks {
    // Equal objects, or both null.
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    // index must lie in [0, size).
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    // start and end must satisfy 0 <= start <= end <= size.
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start: " + start + ", end: " + end + ", size: " + size);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    // A requirement that did not hold.
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    // The minimum of an empty collection was asked for.
    public static void fail() {
        throw new NoSuchElementException();
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    // A late-initialized property was read before it was set.
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
