/*
 * Gives the ML Kit pieces their context (from the ML Kit context it is made with).
 */
package unnamed;

import android.content.Context;

public final class ConnectionHelper {
    public final InitHelper helper;

    public ConnectionHelper(InitHelper helper) {
        this.helper = helper;
    }

    public Context getContext() {
        return helper.getContext();
    }
}
