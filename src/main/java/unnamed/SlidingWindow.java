/*
 * Checks the size and step of a sliding window over a sequence: both must be positive.
 */
package unnamed;

public final class SlidingWindow {
    private SlidingWindow() {
    }

    public static void checkWindowSizeStep(int size, int step) {
        if (size <= 0 || step <= 0) {
            throw new IllegalArgumentException(size != step
                    ? "Both size " + size + " and step " + step + " must be greater than zero."
                    : "size " + size + " must be greater than zero.");
        }
    }
}
