/*
 * The result side of a remote API call: the call completes task through it, with a result or an
 * error.
 */
package unnamed;

public final class ModelBinder {
    public final ModelDownloadContinuation task = new ModelDownloadContinuation();

    public final void setResult(Object result) {
        this.task.trySetResult(result);
    }

    public final void setException(Exception error) {
        this.task.trySetException(error);
    }
}
