/*
 * Stand-in for the telemetry transport's backend discovery service (stubs/): a service that only
 * carries, in its manifest meta-data, the names of the transport backends; the backend registry
 * reads that meta-data through its ComponentName. Telemetry is not rebuilt here; like the real
 * one, the service takes no binding.
 */
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    /** Nothing binds to it: it exists for its meta-data. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
