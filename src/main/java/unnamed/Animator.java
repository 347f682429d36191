/*
 * Runs on the settings screen's main thread after a language choice (kind 5): both language rows
 * are built again from the stored choices, since a choice may have swapped the other slot, and
 * the voice status is checked again for the new languages.
 */
package unnamed;

import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;

import local.pddassistant.SettingsActivity;

public final class Animator implements Runnable {
    public final byte kind;
    public final List languages;
    public final HashMap rows;
    public final ThemeColors factory;
    public final SettingsActivity activity;

    public Animator(List languages, HashMap rows, ThemeColors factory, SettingsActivity activity, byte kind) {
        this.kind = kind;
        this.languages = languages;
        this.rows = rows;
        this.factory = factory;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SettingsActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        for (Object item : this.languages) {
            ValuePair pair = (ValuePair) item;
            String key = (String) pair.first;
            LinearLayout group = (LinearLayout) this.rows.get(key);
            if (group == null) {
                continue;
            }
            group.removeAllViews();
            group.addView(SettingsActivity.buildLanguageRow((ThemedViewFactory) this.factory, activity, this.languages, this.rows,
                    key, (String) pair.second));
        }
        activity.voiceController.run();
    }
}
