/*
 * Told when a task completes (a task listener).
 */
package unnamed;

public interface CompletionCallback {
    void onComplete(ModelDownloadContinuation task);
}
