/*
 * A failed outcome that wraps the caught exception; the same value as FailureResult2 under the
 * name its callers use.
 */
package unnamed;

public class yw extends FailureResult2 {
    public yw(Throwable exception) {
        super(exception);
    }
}
