/*
 * A failed outcome that wraps the caught exception; the same value as FailureResult2 under the
 * name its callers use.
 */
package unnamed;

public class CaughtFailure extends FailureResult2 {
    public CaughtFailure(Throwable exception) {
        super(exception);
    }
}
