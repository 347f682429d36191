/*
 * Whether a selected translation line is read aloud: the text pref "speak_on_select" ("1" on,
 * anything else or missing off) that the settings switch writes.
 */
package unnamed;

import android.content.Context;

public final class ReadAloudPrefs {
    public static boolean isReadAloudEnabled(Context context) {
        return "1".equals(PrefsStore.readPref(context, "speak_on_select"));
    }
}
