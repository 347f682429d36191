/*
 * Logs under a fixed tag (kind 1: debug lines only when the tag is loggable at DEBUG).
 */
package unnamed;

import android.util.Log;

public final class TagLogger {
    public final String tag;
    public final int kind;

    public TagLogger(String tag, byte kind) {
        this.tag = tag;
        this.kind = kind;
    }

    public void log(String message) {
        if (Log.isLoggable(this.tag, Log.DEBUG)) {
            Log.d(this.tag, message);
        }
    }
}
