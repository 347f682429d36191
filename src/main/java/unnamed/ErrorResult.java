/*
 * Wraps a Throwable as a serializable failure value. Equality and hash code both come from the
 * wrapped exception, so two wrappers of equal exceptions are equal.
 */
package unnamed;

import java.io.Serializable;

public final class ErrorResult implements Serializable {
    public final Throwable exception;

    public ErrorResult(Throwable th) {
        this.exception = th;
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
