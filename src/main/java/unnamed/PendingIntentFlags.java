/*
 * Picks a pending-intent flag once at class load from the device's SDK level.
 */
package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    // PendingIntent.FLAG_MUTABLE on API 31 and later, no flag before that
    public static final int MUTABLE_FLAG;

    static {
        // 0x1F is API 31; older levels get 0, so OR-ing the flag into other flags changes nothing.
        MUTABLE_FLAG = (Build.VERSION.SDK_INT >= 0x1F ? 0x2000000 : 0);
    }
}
