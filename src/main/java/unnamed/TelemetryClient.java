/*
 * A client for IClientTelemetryService, built on its superclass's service connection; the
 * constructor passes the callbacks up, and the overrides supply the interface name, the start
 * action, the feature list and the Bundle sent when connecting.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends com.google.android.gms.common.internal.a {
    public final ClientOptions options;

    public TelemetryClient(Context ctx, Looper looper, ClientArgs args, ClientOptions opts,
                           ClientRequest cb1, ClientRequest cb2) {
        super(ctx, looper, 270, args, cb1, cb2);
        this.options = opts;
    }

    @Override
    public final int e() {
        return 203400000;
    }

    @Override
    public final IInterface m(IBinder binder) {
        // A null binder yields null.
        if (binder == null) {
            return null;
        }
        // If the binder is local and already a ServiceProxy, that object is returned; otherwise
        // the binder is wrapped in a new ServiceProxy for the same interface name.
        IInterface i = binder.queryLocalInterface(
                "com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (i instanceof ServiceProxy) {
            return (ServiceProxy) i;
        }
        return new ServiceProxy(binder,
                "com.google.android.gms.common.internal.service.IClientTelemetryService", (byte) 0);
    }

    @Override
    public final BundleItem[] o() {
        return TelemetryConstants.TELEMETRY_FEATURES;
    }

    @Override
    public final Bundle p() {
        ClientOptions options = this.options;
        // options must not be null, or getClass() throws; "api" is added to the bundle only when
        // options.b is set, so otherwise the bundle is sent empty.
        options.getClass();
        Bundle bundle = new Bundle();
        String api = options.b;
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String r() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean t() {
        return true;
    }
}
