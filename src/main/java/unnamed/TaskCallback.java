/*
 * Marks a task that is called back with its result (BaseTask).
 */
package unnamed;

public interface TaskCallback {
}
