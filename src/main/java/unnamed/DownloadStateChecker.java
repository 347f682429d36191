/*
 * Treats a download as in progress when SettingsActivity is connecting or verifying, or when the
 * "download" preferences hold an "id" other than the default -1.
 */
package unnamed;

import android.content.Context;

import local.pddassistant.SettingsActivity;

public abstract class DownloadStateChecker {
    public static boolean isDownloadInProgress(Context context) {
        if (SettingsActivity.connecting || SettingsActivity.verifying || context.getSharedPreferences("download", 0).getLong("id", -1L) != -1L) {
            return true;
        }
        return false;
    }
}
