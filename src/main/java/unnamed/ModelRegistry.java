/*
 * A tagged logger of the ML Kit pieces.
 */
package unnamed;

import android.util.Log;

public final class ModelRegistry {
    public final String tag;

    public ModelRegistry(String tag) {
        this.tag = tag;
    }

    /**
     * Logs under the tag passed in; only format uses the stored tag, so tag "TranslateDLManager"
     * with "x" gives "TranslateDLManager: x".
     */
    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public String format(String message) {
        return tag + ": " + message;
    }
}
