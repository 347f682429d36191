/*
 * An IllegalStateException that passes its message and cause straight to the superclass.
 */
package unnamed;

public final class RetryException extends IllegalStateException {
    public RetryException(String str, Throwable th) {
        super(str, th);
    }
}
