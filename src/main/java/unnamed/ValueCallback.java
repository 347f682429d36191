/*
 * A listener queued on a task (OcrResult): called once when the task is complete.
 */
package unnamed;

public interface ValueCallback {
    void accept(OcrResult task);
}
