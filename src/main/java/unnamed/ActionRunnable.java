/*
 * Carries out one main-screen action picked by a byte code, mostly by starting another screen or a
 * system settings page from the MainActivity it holds. A few codes also write preferences, post
 * delayed MainActivityTask or poller callbacks on the activity's handler, send a broadcast or
 * start CastService. Every branch returns UnitValue.INSTANCE, so callers only see that the action
 * ran.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import java.io.File;

import local.pddassistant.AboutActivity;
import local.pddassistant.CastService;
import local.pddassistant.ColorsActivity;
import local.pddassistant.HelpActivity;
import local.pddassistant.MainActivity;
import local.pddassistant.ModelExchangeActivity;
import local.pddassistant.SettingsActivity;
import local.pddassistant.SpeedTestActivity;
import local.pddassistant.TranslateActivity;

/**
 * Each instance is bound to one activity and one code, so a single object can be handed around as
 * a deferred menu or button action.
 */
public final class ActionRunnable implements Action {
    public final byte action;
    public final MainActivity activity;

    public ActionRunnable(MainActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object perform() {
        // Codes 0 to 17 have their own branches, and the default branch handles 18 and every other
        // value, negative bytes included.
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, ColorsActivity.class));
                return UnitValue.INSTANCE;
            case 1:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                return UnitValue.INSTANCE;
            case 2:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                return UnitValue.INSTANCE;
            case 3:
                activity.startActivity(new Intent(activity, HelpActivity.class));
                return UnitValue.INSTANCE;
            case 4:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return UnitValue.INSTANCE;
            case 5:
                activity.startActivity(new Intent(activity, ModelExchangeActivity.class));
                return UnitValue.INSTANCE;
            case 6:
                // Stores 1 under slow_card_closed and then refreshes the service state, so the
                // screen redraws with the new flag.
                PrefsStore.writeIntPref(1, activity, "slow_card_closed");
                activity.refreshServiceState();
                return UnitValue.INSTANCE;
            case 7:
                activity.startActivity(new Intent(activity, SpeedTestActivity.class));
                return UnitValue.INSTANCE;
            case 8: {
                long now = System.currentTimeMillis();
                int skips = PrefsStore.readIntPref(0, activity, "speedtest_skips");
                int newSkips = skips + 1;
                // The delay uses the skip count from before this press. At 3 earlier skips the
                // count becomes 4 and the next offer is 8 × 86400000 ms later; at 12 or more the
                // shift is capped, giving 1024 days.
                PrefsStore.writeIntPref(newSkips, activity, "speedtest_skips");
                // Offer the test again after 2^skips days, capped at 2^10 days.
                PrefsStore.writePref(activity, "speedtest_next",
                        String.valueOf((1L << (skips > 10 ? 10 : skips)) * 86400000L + now));
                // From the fifth skip on, any press also deletes the speedtest_report file in the
                // prefs folder under the app's files directory.
                if (newSkips >= 5) {
                    String key = "speedtest_report";
                    new File(new File(activity.getFilesDir(), "prefs"), key).delete();
                }
                activity.refreshServiceState();
                return UnitValue.INSTANCE;
            }
            case 9:
                activity.showDisclosure();
                return UnitValue.INSTANCE;
            case 10:
                activity.startCapture(null);
                return UnitValue.INSTANCE;
            case 11: {
                // Keep polling for the overlay permission for up to three minutes.
                activity.startedAt = System.currentTimeMillis() + 180000L;
                Handler handler = activity.handler;
                SwitchTask2 poller = activity.callbackHelper;
                // Removing any pending poller before posting it again keeps at most one copy
                // queued, even if this action runs twice.
                handler.removeCallbacks(poller);
                handler.postDelayed(poller, 500L);
                // The "overlay" tag passed with the intent goes to startAndWait along with the
                // settings page.
                activity.startAndWait(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + activity.getPackageName())), "overlay");
                return UnitValue.INSTANCE;
            }
            case 12:
                activity.startService(new Intent(activity, CastService.class).setAction("com.hanzap.app.CAST_STOP"));
                // The follow-up task waits 300 ms, giving the service time to handle the stop
                // action first.
                activity.handler.postDelayed(new MainActivityTask(activity, (byte) 5), 300L);
                return UnitValue.INSTANCE;
            case 13:
                InstallSourceHelper.openStorePage(activity);
                return UnitValue.INSTANCE;
            case 14:
                // If no app can open the link, the error is caught, so the main screen keeps
                // running.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(UiLanguageHelper.pickByUiLanguage(activity, "https://app.example/download", "https://app.example/en/download"))));
                } catch (Throwable ignored) {
                    // No app is able to open the link.
                }
                return UnitValue.INSTANCE;
            case 15:
                activity.startAndWait(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + activity.getPackageName())), "restricted");
                return UnitValue.INSTANCE;
            case 16:
                // The broadcast goes only to this package and only to receivers that hold the
                // com.hanzap.app.INTERNAL permission; task 2 runs 600 ms later.
                activity.sendBroadcast(new Intent("com.hanzap.app.BUBBLE").setPackage(activity.getPackageName())
                        .putExtra("service_off", true), "com.hanzap.app.INTERNAL");
                activity.handler.postDelayed(new MainActivityTask(activity, (byte) 2), 600L);
                return UnitValue.INSTANCE;
            case 17:
                activity.startActivity(new Intent(activity, TranslateActivity.class).setAction("com.hanzap.app.TRANSLATE_CAMERA"));
                return UnitValue.INSTANCE;
            default:
                activity.startActivity(new Intent(activity, TranslateActivity.class).setAction("com.hanzap.app.TRANSLATE_GALLERY"));
                return UnitValue.INSTANCE;
        }
    }
}
