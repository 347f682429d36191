/*
 * The ML Kit event logger of one installation id: it records each logged event in the
 * diagnostic log, tagged with the device and the SDK version.
 */
package unnamed;

import android.content.Context;

public final class ModelFileHelper {
    public final Context context;
    public final DeviceInfo device;
    public final ModelLoaderGroup loaders;
    public final String installationName;

    public ModelFileHelper(Context context, DeviceInfo device, ModelLoaderGroup loaders, String installationName) {
        this.context = context;
        this.device = device;
        this.loaders = loaders;
        this.installationName = installationName;
    }

    public void log(Object event, EventName name, String sdkVersion) {
        Diagnostics.logInfo("MLKit", name + " " + sdkVersion + " " + device.model + ": " + event);
    }
}
