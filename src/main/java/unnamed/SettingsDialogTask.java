/*
 * Runs one of two UI follow-ups, selected by the kind byte that each constructor sets. Kind 0
 * dismisses an AlertDialog on ModelExchangeActivity, then either shares the archive or shows a
 * read-failure message. Kind 1 clears SettingsActivity's static verifying flag, then moves on to
 * the next entry, restarts the download, or records an out-of-space status and refreshes.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import local.pddassistant.ModelExchangeActivity;
import local.pddassistant.SettingsActivity;

public final class SettingsDialogTask implements Runnable {
    /**
     * Set to 0 for ModelExchangeActivity and 1 for SettingsActivity; run treats any value other
     * than 0 as 1.
     */
    public final byte kind;
    public final Activity activity;
    public final Object payload;
    /**
     * In kind 0 this means the model files were read, and in kind 1 that the entry installed.
     */
    public final boolean succeeded;
    /**
     * In kind 0 this is passed to shareArchive, and in kind 1 it marks an install that failed for
     * lack of space.
     */
    public final boolean secondary;

    public SettingsDialogTask(boolean succeeded, SettingsActivity settingsActivity, boolean secondary, ApkSplitEntry apkSplitEntry) {
        this.kind = (byte) 1;
        this.succeeded = succeeded;
        this.activity = settingsActivity;
        this.secondary = secondary;
        this.payload = apkSplitEntry;
    }

    public SettingsDialogTask(ModelExchangeActivity modelExchangeActivity, AlertDialog alertDialog, boolean succeeded, boolean secondary) {
        this.kind = (byte) 0;
        this.activity = modelExchangeActivity;
        this.payload = alertDialog;
        this.succeeded = succeeded;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ModelExchangeActivity modelExchangeActivity = (ModelExchangeActivity) this.activity;
                Dialog dialog = (AlertDialog) this.payload;
                boolean readOk = this.succeeded;
                boolean shareFlag = this.secondary;
                int i = ModelExchangeActivity.DEFAULT_CODE;
                // Once the activity is destroyed everything is skipped, including the dismissal,
                // so nothing touches its windows.
                if (!modelExchangeActivity.isDestroyed()) {
                    dialog.dismiss();
                    if (readOk) {
                        modelExchangeActivity.shareArchive(shareFlag);
                    } else {
                        // The positive button has a null listener, so tapping it only dismisses
                        // the message.
                        new AlertDialog.Builder(modelExchangeActivity).setMessage(UiLanguageHelper.pickByUiLanguage(modelExchangeActivity, "Не удалось прочитать файлы моделей.", "Could not read the model files.")).setPositiveButton("", null).show();
                    }
                    break;
                }
                break;
            default:
                boolean installed = this.succeeded;
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                boolean outOfSpace = this.secondary;
                ApkSplitEntry apkSplitEntry = (ApkSplitEntry) this.payload;
                // Cleared before branching, so every outcome below sees verifying as false.
                SettingsActivity.verifying = false;
                // With installed false and outOfSpace false, the same entry is downloaded again
                // with true; with installed false and outOfSpace true, a status is set and the
                // screen refreshes; with installed true, startNextEntry runs whatever outOfSpace
                // is.
                if (!installed) {
                    if (!outOfSpace) {
                        settingsActivity.startDownload(apkSplitEntry, true);
                        break;
                    } else {
                        settingsActivity.pendingStatus = UiLanguageHelper.pickByUiLanguage(settingsActivity, "Не удалось установить модель: освободите место и скачайте заново", "Could not install the model: free up space and download it again");
                        settingsActivity.refreshState();
                        break;
                    }
                } else {
                    settingsActivity.startNextEntry();
                    break;
                }
        }
    }
}
