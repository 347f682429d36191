/*
 * The "I agree, turn on" button of the accessibility disclosure. It notes the time in the
 * await_service preference, so FreezeService brings the home screen back when the service is turned
 * on within three minutes, and opens Accessibility settings with the guide for them.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import local.pddassistant.MainActivity;

public final class AgreeClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public AgreeClickListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PrefsStore.writePref(activity, "await_service", String.valueOf(System.currentTimeMillis()));
        try {
            activity.startAndWait(new Intent("android.settings.ACCESSIBILITY_SETTINGS"), "accessibility");
        } catch (Throwable ignored) {
            // No settings screen to open on this device.
        }
    }
}
