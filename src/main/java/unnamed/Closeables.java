/*
 * Closes a resource at the end of a use block: with no pending exception a close failure
 * propagates; with one, the close failure is added to it as suppressed.
 */
package unnamed;

import java.io.Closeable;

public abstract class Closeables {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        Closeables2.closeWithSuppressed(closeable, cause);
    }
}
