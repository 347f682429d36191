/*
 * Thrown when a count of elements passes Integer.MAX_VALUE.
 */
package unnamed;

public final class ArraysKt {
    private ArraysKt() {
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
