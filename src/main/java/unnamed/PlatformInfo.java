/*
 * The platform the code runs on: level is the Android API level.
 */
package unnamed;

import android.os.Build;

public final class PlatformInfo {
    public static final int level = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
