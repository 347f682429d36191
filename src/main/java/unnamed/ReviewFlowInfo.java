/*
 * The answer to a review-flow request: the intent that shows the review, and whether showing it
 * does nothing (a no-op review).
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewFlowInfo {
    public final PendingIntent confirmationIntent;
    public final boolean isNoOp;

    public ReviewFlowInfo(PendingIntent confirmationIntent, boolean isNoOp) {
        this.confirmationIntent = confirmationIntent;
        this.isNoOp = isNoOp;
    }
}
