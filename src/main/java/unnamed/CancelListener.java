/*
 * Told when the task it watches was cancelled.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
