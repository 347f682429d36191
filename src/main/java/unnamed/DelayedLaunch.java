/*
 * Runs a little after the home screen started something else. Kind 0: screen sharing has just
 * started, so the app that was waiting for it (a package name, or null for none) is opened.
 * Kind 1: a system settings screen has just been opened, so the guide for it is shown over it
 * (GuideActivity with the reason as its "kind": "overlay", "restricted" or "accessibility").
 */
package unnamed;

import android.content.Intent;

import local.pddassistant.GuideActivity;
import local.pddassistant.MainActivity;

public final class DelayedLaunch implements Runnable {
    public final MainActivity activity;
    public final String value;
    public final byte kind;

    public DelayedLaunch(MainActivity activity, String value, byte kind) {
        this.activity = activity;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            activity.launchApp(value);
            return;
        }
        try {
            activity.startActivity(new Intent(activity, GuideActivity.class).putExtra("kind", value));
        } catch (Throwable ignored) {
            // The guide is only a help; the settings screen stays open either way.
        }
    }
}
