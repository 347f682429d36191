/*
 * The speed-test schedule's helpers. The fingerprint names what a speed report describes: this app
 * version, this firmware, and which model files are installed. When it changes, the home screen
 * clears the stored schedule so the test is offered again. reset removes the given preference files.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class SpeedTestPrefs {
    public static String currentFingerprint(Context context) {
        long version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Throwable error) {
            version = 0L;
        }
        boolean base = DownloadFiles.modelFile(context, DownloadFiles.baseEntry).isFile();
        boolean extended = DownloadFiles.modelFile(context, DownloadFiles.extendedEntry).isFile();
        return version + "|" + Build.FINGERPRINT + "|" + (base ? "b" : "") + (extended ? "e" : "");
    }

    public static String fingerprint(Context context) {
        return currentFingerprint(context);
    }

    public static void reset(Context context, String... keys) {
        File dir = new File(context.getFilesDir(), "prefs");
        for (String key : keys) {
            new File(dir, key).delete();
        }
    }

    public static void resetKeys(Context context, String... keys) {
        reset(context, keys);
    }
}
