/*
 * Rethrows the throwable stored in a failure result without the caller having to declare it.
 */
package unnamed;

public abstract class ThrowUtils {
    public static final void rethrowFailure(Object value) {
        try {
            // Values that are not FailureResult2 return normally; a failure throws its exception,
            // and the catch passes it through rethrow unchanged.
            if (value instanceof FailureResult2) {
                throw ((FailureResult2) value).exception;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so checked throwables escape without a throws
        // clause.
        throw (T) th;
    }
}
