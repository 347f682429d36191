/*
 * Counts the outcomes of a group of tasks and completes one task when all of them are done: it
 * fails when any failed, is cancelled when any was cancelled, and otherwise succeeds (null).
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener implements SuccessListener, ErrorCallback, CancelListener {
    public final Object lock = new Object();
    public final int count;
    public final ModelDownloadContinuation all;
    public int succeeded;
    public int failed;
    public int canceled;
    public Exception error;

    public AllTasksListener(int count, ModelDownloadContinuation all) {
        this.count = count;
        this.all = all;
    }

    @Override
    public final void onSuccess(Object result) {
        synchronized (this.lock) {
            this.succeeded++;
            check();
        }
    }

    @Override
    public final void onError(Exception exception) {
        synchronized (this.lock) {
            this.failed++;
            this.error = exception;
            check();
        }
    }

    @Override
    public final void onCancel() {
        synchronized (this.lock) {
            this.canceled++;
            check();
        }
    }

    private void check() {
        if (this.succeeded + this.failed + this.canceled != this.count) {
            return;
        }
        if (this.error != null) {
            this.all.trySetException(new ExecutionException(this.failed + " out of " + this.count + " underlying tasks failed", this.error));
        } else if (this.canceled > 0) {
            this.all.cancel();
        } else {
            this.all.trySetResult(null);
        }
    }
}
