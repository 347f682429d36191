/*
 * Entry point of the daily ConfigJob (BackgroundTask mode 0): one pass of the remote settings
 * refresh in ConfigLoader, with its grace period, guard and signature checks.
 */
package unnamed;

import android.content.Context;

public final class ConfigUpdater {
    private ConfigUpdater() {
    }

    public static void update(Context context) {
        ConfigLoader.refreshConfig(context);
    }
}
