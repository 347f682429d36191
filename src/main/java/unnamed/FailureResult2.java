/*
 * A failed outcome held in place of a value: code that catches an exception wraps it here, and
 * readers tell a failure from a value with instanceof and read the exception back. Equality and
 * hash code come from the wrapped exception. The other failure wrappers (FailedResult, Fail,
 * ResultFailure, CaughtFailure, yw) are this same outcome under the names their files use.
 */
package unnamed;

import java.io.Serializable;

public class FailureResult2 implements Serializable {
    public final Throwable exception;

    public FailureResult2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof FailureResult2) && exception.equals(((FailureResult2) obj).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
