/*
 * Adds a secondary failure to a primary one as suppressed, unless both are the same throwable.
 */
package unnamed;

public abstract class ThrowableUtils {
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
