/*
 * An upload that failed in a way worth retrying later.
 */
package unnamed;

public final class RetryException2 extends Exception {
    public RetryException2(String message, Throwable cause) {
        super(message, cause);
    }
}
