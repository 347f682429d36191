/*
 * Closes a resource while preserving an exception that is already in flight. When a cause is
 * given, any failure from closing is attached to it as suppressed instead of replacing it. Without
 * a cause, the resource is released according to its type: close, an orderly executor shutdown,
 * TypedArray.recycle or MediaMetadataRetriever.release. Checked exceptions escape unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ResourceCloser {
    public static final void closeSuppressing(AutoCloseable closeable, Throwable cause) {
        try {
            // A null resource is ignored.
            if(closeable == null) {
                return;
            }

            if(cause != null) {
                // A failure while closing is attached to the original exception.
                try {
                    // Close errors are swallowed once added to cause, so the caller still sees the
                    // original failure.
                    SchemaBuilder.closeResource(closeable);
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(cause, closeError);
                }
            } else if(closeable instanceof AutoCloseable) {
                closeable.close();
            } else if(closeable instanceof ExecutorService) {
                ExecutorService service = (ExecutorService)closeable;
                // The common pool is never shut down, and an executor that has already terminated
                // needs nothing.
                if(service == ForkJoinPool.commonPool()) {
                    return;
                }

                boolean terminated = service.isTerminated();
                if(terminated) {
                    return;
                }

                service.shutdown();
                int interrupted = 0;

                // Waits in one-day steps until the executor terminates; the first interrupt
                // escalates to shutdownNow, and the interrupt flag is restored afterwards so
                // callers still see it.
                while(!terminated) {
                    try {
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if(interrupted == 0) {
                            service.shutdownNow();
                            interrupted = 1;
                        }
                    }
                }

                if(interrupted != 0) {
                    Thread.currentThread().interrupt();
                }
            } else if(closeable instanceof TypedArray) {
                ((TypedArray)closeable).recycle();
            } else if(closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever)closeable).release();
            } else {
                Checks3.unreachable();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
