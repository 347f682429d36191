/*
 * The continuation a suspended yield resumes.
 */
package unnamed;

public interface SuspendContinuation extends Resumable {
}
