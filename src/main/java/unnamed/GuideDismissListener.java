/*
 * Closes the guide screen when its guide is dismissed. Kind 0 is the guide built in onCreate,
 * kind 1 the one rebuilt for a new intent; both end the screen the same way.
 */
package unnamed;

import android.app.Activity;

public final class GuideDismissListener implements Action {
    public final byte kind;
    public final Activity activity;

    public GuideDismissListener(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final Object invoke() {
        activity.finish();
        return UnitValue.INSTANCE;
    }
}
