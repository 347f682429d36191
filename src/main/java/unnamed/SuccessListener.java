/*
 * Called with the result when a task (OcrResult) completes successfully.
 */
package unnamed;

public interface SuccessListener {
    void onSuccess(Object result);
}
