/*
 * An exception that carries a failure: either the Status of a failed API call (its message is the
 * status) or a caught exception kept in place of a value, which readers tell apart with instanceof.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class FailureResult extends Exception {
    public final Status status;

    public FailureResult(Status status) {
        super(String.valueOf(status));
        this.status = status;
    }

    public FailureResult(Throwable exception) {
        super(exception);
        this.status = null;
    }
}
