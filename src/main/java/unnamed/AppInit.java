/*
 * Makes sure the application context is known (Diagnostics.appContext, which HanzapApp sets and
 * the ML Kit context reads) before a session uses the prefs, the log or the translators.
 */
package unnamed;

import android.content.Context;

public final class AppInit {
    private AppInit() {
    }

    public static void ensureInitialized(Context context) {
        if (Diagnostics.appContext == null) {
            Context app = context.getApplicationContext();
            Diagnostics.appContext = app != null ? app : context;
            Diagnostics.context = Diagnostics.appContext;
        }
    }
}
