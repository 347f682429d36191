/*
 * Applies one settings change chosen by the action byte, using the new value from the caller, and
 * always returns UnitValue.INSTANCE. Most actions take a Boolean and store it as flag 1 or 0 under
 * a fixed key through PrefsStore. Action 2 writes an engine name and action 3 a number of
 * seconds into files in the activity's files directory. Actions 1, 5 and the default also run a
 * follow-up step after storing: cancelling a scheduled job, releasing the voice controller, or
 * initializing DraftStore.
 */
package unnamed;

import android.app.job.JobScheduler;

import java.io.File;
import java.util.List;

import local.pddassistant.SettingsActivity;
import local.pddassistant.UpgradeJob;

public final class SettingsToggleAction implements ActionFunction {
    /**
     * Selects the setting: 0 through 7 each have a case, and any other value falls to the
     * use_draft branch.
     */
    public final byte action;
    public final SettingsActivity activity;

    public SettingsToggleAction(SettingsActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object p1) {
        // The argument's type depends on the action. A mismatched type throws ClassCastException,
        // and a null Boolean or Integer throws NullPointerException on unboxing.
        switch (this.action) {
            case 0: {
                Object v = p1;
                int newUse = ((Boolean) v).booleanValue() ? 1 : 0;
                SettingsActivity settingsActivity = this.activity;
                boolean verifying = SettingsActivity.verifying;
                PrefsStore.writeIntPref(newUse, settingsActivity, "use_base");
                return UnitValue.INSTANCE;
            }
            case 1: {
                Object v = p1;
                int newEnh = ((Boolean) v).booleanValue() ? 1 : 0;
                SettingsActivity settingsActivity = this.activity;
                boolean verifying = SettingsActivity.verifying;
                PrefsStore.writeIntPref(newEnh, settingsActivity, "use_enhanced");
                // Only turning the enhanced option off cancels the job; turning it on schedules
                // nothing here.
                if (newEnh == 0) {
                    int jobId = UpgradeJob.jobId;
                    SettingsActivity settingsActivity2 = settingsActivity;
                    try {
                        // getSystemService may return null, and any failure while cancelling is
                        // swallowed, so the stored flag stands either way.
                        Object svc = settingsActivity2.getSystemService(JobScheduler.class);
                        if (svc != null) {
                            ((JobScheduler) svc).cancel(4242);
                        }
                    } catch (Throwable ignore) {
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                Object v = p1;
                String engine = (String) v;
                SettingsActivity settingsActivity = this.activity;
                boolean verifying = SettingsActivity.verifying;
                // Stored in its own file rather than through PrefsStore.
                FileUtils.write(new File(settingsActivity.getFilesDir(), "ocr_engine"), engine);
                return UnitValue.INSTANCE;
            }
            case 3: {
                Object v = p1;
                int seconds = ((Integer) v).intValue();
                SettingsActivity settingsActivity = this.activity;
                boolean verifying = SettingsActivity.verifying;
                List options = UnloadDelayOptions.OPTIONS;
                // The seconds are written as decimal text, for example 30 becomes the two
                // characters 30.
                FileUtils.write(new File(settingsActivity.getFilesDir(), "unload_seconds"), String.valueOf(seconds));
                return UnitValue.INSTANCE;
            }
            case 4: {
                Object v = p1;
                int on = ((Boolean) v).booleanValue() ? 1 : 0;
                SettingsActivity settingsActivity = this.activity;
                boolean verifying = SettingsActivity.verifying;
                PrefsStore.writeIntPref(on, settingsActivity, "keep_both_models");
                return UnitValue.INSTANCE;
            }
            case 5: {
                Object v = p1;
                boolean on = ((Boolean) v).booleanValue();
                SettingsActivity settingsActivity = this.activity;
                boolean verifying = SettingsActivity.verifying;
                // Unlike the flag actions, this stores the text "1" or "0" through putString.
                PrefsStore.writePref(settingsActivity, "speak_on_select", on ? "1" : "0");
                // The voice controller is released after the value is saved, whichever way the
                // switch went.
                settingsActivity.voiceController.release();
                return UnitValue.INSTANCE;
            }
            case 6: {
                Object v = p1;
                int on = ((Boolean) v).booleanValue() ? 1 : 0;
                SettingsActivity settingsActivity = this.activity;
                boolean verifying = SettingsActivity.verifying;
                TapOptions options = TapOptions.INSTANCE;
                PrefsStore.writeIntPref(on, settingsActivity, "edit_button");
                return UnitValue.INSTANCE;
            }
            case 7: {
                Object v = p1;
                int on = ((Boolean) v).booleanValue() ? 1 : 0;
                SettingsActivity settingsActivity = this.activity;
                boolean verifying = SettingsActivity.verifying;
                TapOptions options = TapOptions.INSTANCE;
                PrefsStore.writeIntPref(on, settingsActivity, "copy_on_tap");
                return UnitValue.INSTANCE;
            }
            default: {
                Object v = p1;
                int on = ((Boolean) v).booleanValue() ? 1 : 0;
                SettingsActivity settingsActivity = this.activity;
                boolean verifying = SettingsActivity.verifying;
                boolean draftReady = DraftStore.ready;
                PrefsStore.writeIntPref(on, settingsActivity, "use_draft");
                // DraftStore is initialized only when the option is turned on; turning it off does
                // nothing more here.
                if (on != 0) {
                    SettingsActivity settingsActivity2 = settingsActivity;
                    DraftStore.initialize(settingsActivity2);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
