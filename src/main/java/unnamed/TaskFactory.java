/*
 * Model tasks that are already done: completed with a result, or failed.
 */
package unnamed;

public final class TaskFactory {
    private TaskFactory() {
    }

    public static ModelDownloadContinuation completed(Object result) {
        ModelDownloadContinuation task = new ModelDownloadContinuation();
        task.setResult(result);
        return task;
    }

    public static ModelDownloadContinuation failed(Exception error) {
        ModelDownloadContinuation task = new ModelDownloadContinuation();
        task.setException(error);
        return task;
    }
}
