/*
 * Closes a resource at the end of a use block while keeping the right exception primary. With no
 * pending exception, a close failure propagates as is. With one, the close failure is added to it
 * as suppressed and nothing new is thrown.
 */
package unnamed;

import java.io.Closeable;

public abstract class Closeables2 {
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            // A null resource is ignored, whether or not an exception is pending.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeFailure) {
                    ThrowableUtils.addSuppressed(cause, closeFailure);
                }
            }
        } catch (Throwable undeclared) {
            // Whatever close throws on the no-cause path, checked IOException included, is
            // rethrown as the same object and not wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
