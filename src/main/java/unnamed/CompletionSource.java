/*
 * The setting side of a task: whoever does the work completes task through it, with a result or an
 * error. A source may be made with a cancellation token, which it keeps for the code that cancels.
 */
package unnamed;

public final class CompletionSource {
    public final OcrResult task = new OcrResult();
    // Runs the jobs it is given once task completes.
    public final java.util.concurrent.Executor executor = command -> task.listeners.addRunnable(command);

    public final Object token;

    public CompletionSource() {
        this.token = null;
    }

    public CompletionSource(Object cancellationToken) {
        this.token = cancellationToken;
    }

    public final void setResult(Object result) {
        task.setResult(result);
    }

    public final boolean trySetResult(Object result) {
        return task.trySetResult(result);
    }

    public final boolean complete(Object result) {
        return task.trySetResult(result);
    }

    public final void setException(Exception error) {
        task.setException(error);
    }

    public final void setError(Exception error) {
        task.trySetException(error);
    }

    public final void setFailure(Exception error) {
        task.trySetException(error);
    }
}
