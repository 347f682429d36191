/*
 * Choices on the home screen. Kind 0: a UI language from the language picker ("en" or "ru"); it
 * is stored in the ui_lang preference and the screen is recreated in that language. Kind 1: the
 * "Show the button" switch; off leaves the file files/bubble_off, which hides the floating button
 * the next time a service shows it, and on removes it.
 */
package unnamed;

import java.io.File;

import local.pddassistant.MainActivity;

public final class LanguageChangeListener2 implements ActionFunction {
    public final MainActivity activity;
    public final byte kind;

    public LanguageChangeListener2(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 0) {
            String language = (String) value;
            if (!language.equals(UiLanguageHelper.getUiLanguage(activity))) {
                PrefsStore.writePref(activity, "ui_lang", language);
                activity.recreate();
            }
            return UnitValue.INSTANCE;
        }
        File marker = new File(activity.getFilesDir(), "bubble_off");
        if ((Boolean) value) {
            marker.delete();
        } else {
            try {
                marker.createNewFile();
            } catch (Throwable ignored) {
                // The switch is set again from the file on the next refresh.
            }
        }
        activity.refreshServiceState();
        return UnitValue.INSTANCE;
    }
}
