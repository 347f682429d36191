/*
 * A failed API call whose Status carries a resolution (an intent the user can act on).
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ResolvableFailure extends FailureResult {
    public ResolvableFailure(Status status) {
        super(status);
    }
}
