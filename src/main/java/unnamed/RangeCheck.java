/*
 * Throws IndexOutOfBoundsException when the end index exceeds the size; an end index equal to the
 * size passes.
 */
package unnamed;

public abstract class RangeCheck {
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
