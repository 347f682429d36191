/*
 * Settings storage. The static getInt reads an int setting of the app's files/prefs store
 * (PrefsStore); an instance holds the SharedPreferences file that a component keeps its own
 * values in.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    public static int getInt(int defaultValue, Context context, String name) {
        return PrefsStore.readIntPref(defaultValue, context, name);
    }
}
