/*
 * Hands the outcome of loading the emoji font on to the waiting callback, then shuts down the
 * one-thread executor that was started for the load.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ResultDispatch implements LoaderCallback {
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public ResultDispatch(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void onLoaded(Object metadata) {
        try {
            this.callback.onLoaded(metadata);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        try {
            this.callback.onFailure(error);
        } finally {
            this.executor.shutdown();
        }
    }
}
