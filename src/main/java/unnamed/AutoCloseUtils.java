/*
 * Closes a resource after a block; a failure of the close is added to the block's own failure
 * (when there was one) instead of replacing it.
 */
package unnamed;

public final class AutoCloseUtils {
    private AutoCloseUtils() {
    }

    public static void closeSuppressing(AutoCloseable resource, Throwable failure) throws Exception {
        if (resource == null) {
            return;
        }
        if (failure == null) {
            resource.close();
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            failure.addSuppressed(closeFailure);
        }
    }
}
