/*
 * A failed outcome that wraps the caught exception; the same value as FailureResult2 under the
 * name its callers use.
 */
package unnamed;

public class Fail extends FailureResult2 {
    public Fail(Throwable exception) {
        super(exception);
    }
}
