/*
 * What the ML Kit event logger says about the device and app: package, app version, model, OS.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class DeviceInfo {
    public final String packageName;
    public final String appVersion;
    public final String model;
    public final int sdk;

    public DeviceInfo(Context context) {
        this.packageName = context.getPackageName();
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable error) {
            version = "";
        }
        this.appVersion = version;
        this.model = Build.MANUFACTURER + " " + Build.MODEL;
        this.sdk = Build.VERSION.SDK_INT;
    }
}
