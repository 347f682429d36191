/*
 * Argument check whose message depends on whether the two values differ.
 */
package unnamed;

// Throws IllegalArgumentException unless both size and step are positive.
public abstract class WindowPreconditions {
    public static final void checkSizeAndStep(int size, int step) {
        if (size <= 0 || step <= 0) {
            // When size equals step, only size is named: (0, 0) reports size 0 alone, while (3, 0)
            // names both values.
            String message = size != step ? "Both size " + size + " and step " + step + " must be greater than zero." : "size " + size + " must be greater than zero.";
            throw new IllegalArgumentException(message.toString());
        }
    }
}
