/*
 * The "Keep a log" switch of the log screen (kind 1): stores diag_enabled as "1" or "0", makes the
 * logging settings be read again at once, and enables the on-screen-text switch only while the
 * log is on.
 */
package unnamed;

import android.view.View;

import local.pddassistant.DiagActivity;

public final class LogToggleListener implements ActionFunction {
    public final byte kind;
    public final DiagActivity activity;
    public final View dependent;

    public LogToggleListener(DiagActivity activity, View dependent, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.dependent = dependent;
    }

    @Override
    public final Object invoke(Object checked) {
        boolean on = ((Boolean) checked).booleanValue();
        PrefsStore.writePref(activity, "diag_enabled", on ? "1" : "0");
        Diagnostics.lastCheck = 0L;
        dependent.setEnabled(on);
        dependent.setAlpha(on ? 1f : 0.5f);
        return UnitValue.INSTANCE;
    }
}
