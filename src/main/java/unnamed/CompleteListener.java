/*
 * Told when a task (OcrResult) is complete, whatever its outcome.
 */
package unnamed;

public interface CompleteListener {
    void onComplete(OcrResult task);
}
