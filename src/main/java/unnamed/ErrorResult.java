/*
 * Wraps a Throwable as a serializable failure value. Equality and hash code both come from the
 * wrapped exception, so two wrappers of equal exceptions are equal. As the failed outcome of an
 * upload (a SubmitResult) it is made from the reason the upload failed, read back as reason.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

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
        return (obj instanceof ErrorResult) && Objects.equals(this.exception, ((ErrorResult) obj).exception);
    }

    public final int hashCode() {
        return Objects.hashCode(this.exception);
    }

    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
