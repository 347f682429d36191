/*
 * Stand-in for ML Kit's component discovery service (stubs/): a service that only carries, in its
 * manifest meta-data, the component registrars to load; the component discovery reads that
 * meta-data through its ComponentName. Like the real one, it takes no binding.
 */
package com.google.mlkit.common.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MlKitComponentDiscoveryService extends Service {
    /** Nothing binds to it: it exists for its meta-data. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
