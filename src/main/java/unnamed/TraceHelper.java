/*
 * The API level the trace sections are written for: sections work on every level the app runs on.
 */
package unnamed;

import android.os.Build;

public final class TraceHelper {
    public static final int level = Build.VERSION.SDK_INT;

    private TraceHelper() {
    }
}
