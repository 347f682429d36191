/*
 * Closes a stream or file after a block; a failure of the close is added to the block's own
 * failure (when there was one) instead of replacing it. The same as CloseableUtils.closeFinally.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeSuppressing(Closeable resource, Throwable failure) throws IOException {
        CloseableUtils.closeFinally(resource, failure);
    }
}
