/*
 * One-time setup of the ML Kit model code in this process: it makes sure the translate model
 * folder exists. Later calls do nothing.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ModelSetup {
    private static volatile boolean done;

    public static synchronized void init() {
        if (done) {
            return;
        }
        Context context = Diagnostics.appContext;
        if (context != null) {
            new File(context.getNoBackupFilesDir(), "com.google.mlkit.translate.models").mkdirs();
            done = true;
        }
    }
}
