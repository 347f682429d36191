/*
 * The event transport's log: debug writes a formatted line under "TransportRuntime.<tag>" when
 * that tag logs at debug level.
 */
package unnamed;

import android.util.Log;

public final class TransportLog {
    private TransportLog() {
    }

    public static void debug(String tag, String format, Object arg) {
        String name = "TransportRuntime.".concat(tag);
        if (Log.isLoggable(name, Log.DEBUG)) {
            Log.d(name, String.format(format, arg));
        }
    }
}
