/*
 * A listener queued on a model task. Kind 0 runs a continuation on the executor once the task
 * completes and completes the result task with what it gives (when it gives a task, with that
 * task's outcome). Kind 1 tells a cancel listener, on the executor, when the task was cancelled.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskListener implements ValueCallback {
    public final byte kind;
    public final Executor executor;
    public final Object listener;
    public final ModelDownloadContinuation result;

    public TaskListener(Executor executor, TaskContinuation continuation, ModelDownloadContinuation result, byte kind) {
        this.kind = kind;
        this.executor = executor;
        this.listener = continuation;
        this.result = result;
    }

    public TaskListener(Executor executor, CancelListener listener) {
        this.kind = 1;
        this.executor = executor;
        this.listener = listener;
        this.result = null;
    }

    @Override
    public final void accept(OcrResult task) {
        if (this.kind == 1) {
            if (task.isCanceled()) {
                this.executor.execute(() -> ((CancelListener) this.listener).onCancel());
            }
            return;
        }
        this.executor.execute(() -> ContinuationListener.run((TaskContinuation) this.listener, task, this.result));
    }
}
