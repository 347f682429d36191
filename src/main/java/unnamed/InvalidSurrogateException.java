/*
 * A UTF-16 string with a surrogate that has no pair, found at index of a string of length.
 */
package unnamed;

public final class InvalidSurrogateException extends IllegalArgumentException {
    public InvalidSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
