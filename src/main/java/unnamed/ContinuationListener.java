/*
 * Queued on a model task: once it completes, runs the continuation at once on the completing
 * thread and completes the result task with its outcome.
 */
package unnamed;

public final class ContinuationListener implements ValueCallback {
    public final TaskContinuation continuation;
    public final ModelDownloadContinuation result;

    public ContinuationListener(TaskContinuation continuation, ModelDownloadContinuation result) {
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public final void accept(OcrResult task) {
        run(this.continuation, task, this.result);
    }

    // Runs continuation.compute on the finished task. A task it returns is followed: result
    // completes as that task does; any other value is the result; a thrown exception fails it.
    static void run(TaskContinuation continuation, OcrResult task, ModelDownloadContinuation result) {
        Object value;
        try {
            value = continuation.compute(ModelDownloadContinuation.follow(task));
        } catch (Exception error) {
            result.trySetException(error);
            return;
        }
        if (value instanceof OcrResult) {
            OcrResult next = (OcrResult) value;
            next.listeners.addRunnable(() -> {
                if (next.isCanceled()) {
                    result.cancel();
                } else if (next.getException() != null) {
                    result.trySetException(next.getException());
                } else {
                    result.trySetResult(next.result);
                }
            });
        } else {
            result.trySetResult(value);
        }
    }
}
