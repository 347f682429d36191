/*
 * A failed outcome that wraps the caught exception; the same value as FailureResult2 under the
 * name its callers use.
 */
package unnamed;

public class FailedResult extends FailureResult2 {
    public FailedResult(Throwable exception) {
        super(exception);
    }
}
