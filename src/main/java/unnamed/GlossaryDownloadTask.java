/*
 * Downloads and checks the announced glossary update off the main thread (Settings, "Update the
 * dictionary"), then hands the outcome to the settings screen on its main thread: an UpdateResult
 * for the summary dialog, or a FailureResult2 whose IllegalStateException message (if any) says
 * why it was refused (BackgroundTask kind 6).
 */
package unnamed;

import local.pddassistant.SettingsActivity;

public final class GlossaryDownloadTask implements Action {
    public final SettingsActivity activity;
    public final long version;

    public GlossaryDownloadTask(SettingsActivity activity, long version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public final Object run() {
        Object result;
        try {
            UpdateResult update = GlossaryLoader.downloadUpdate(this.activity, this.version);
            result = update != null ? update : new FailureResult2(new IllegalStateException(
                    UiLanguageHelper.pickByUiLanguage(this.activity, "Обновление не прошло проверку.", "The update did not pass the check.")));
        } catch (Throwable e) {
            Diagnostics.writeEntry('W', "PDDS", "словарь не обновлён", e);
            result = new FailureResult2(e);
        }
        this.activity.runOnUiThread(new BackgroundTask(this.activity, result, (byte) 6));
        return UnitValue.INSTANCE;
    }
}
