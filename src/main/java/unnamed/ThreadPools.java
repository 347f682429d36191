/*
 * The worker threads of text recognition: one background thread ("mlkit-text") that the
 * recognizer and its detector share, whatever the options.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ThreadPools SHARED = new ThreadPools();
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "mlkit-text");
        thread.setDaemon(true);
        return thread;
    });

    public static ThreadPools of(Object options) {
        return SHARED;
    }
}
