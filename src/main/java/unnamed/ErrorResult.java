/*
 * Wraps a Throwable as a serializable failure value. Equality and hash code both come from the
 * wrapped exception, so two wrappers of equal exceptions are equal. As the failed outcome of an
 * upload (a SubmitResult) it is made from the reason the upload failed, read back as reason.
 */
package unnamed;

import java.io.Serializable;

public final class ErrorResult implements Serializable, SubmitResult {
    public final Throwable exception;

    public final String reason;

    public ErrorResult(Throwable th) {
        this.exception = th;
        this.reason = th != null ? th.getMessage() : null;
    }

    public ErrorResult(String reason) {
        this.exception = new IllegalStateException(reason);
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ErrorResult) && this.exception.equals(((ErrorResult) obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
