/*
 * Stand-in for Google Play services' client base (stubs/; the code names it by its short name a):
 * the base of the telemetry and model-service clients. Play services are not rebuilt and are not
 * on this machine, so a client never binds its service: q and l, which need the bound service,
 * refuse with IllegalStateException, as a client that is not connected does. What the clients
 * supply through the abstract methods (interface name, start action, features, connection bundle,
 * minimum Play services version) is what a connection would send.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Set;

import unnamed.MultiTypeHolder;

public abstract class a {
    /** Requests waiting for the connection; a request removes itself when released. */
    public final ArrayList k = new ArrayList();
    /** Where a failed connection is reported; stays null, since no connection is tried. */
    public MultiTypeHolder o;
    /** Scopes a connection would ask for. */
    public Set w;

    public a(Context context, Looper looper, int serviceId, Object clientArgs, Object connectedCallback,
             Object failedCallback) {
    }

    /** Minimum Play services version the client needs. */
    public abstract int e();

    /** Wraps the bound service's binder in the client's interface. */
    public abstract IInterface m(IBinder binder);

    /** Features the client asks the service for. */
    public abstract Object[] o();

    /** Extras sent when connecting. */
    public abstract Bundle p();

    /** Descriptor of the service interface. */
    public abstract String r();

    /** Action that starts the service. */
    public abstract String s();

    public abstract boolean t();

    /** Asks the bound service for its remote interface: there is none here. */
    public final void l(Object accountAccessor, Set scopes) {
        throw new IllegalStateException("Not connected: Google Play services are not available (" + r() + ")");
    }

    /** The bound service's interface: there is none here. */
    public final IInterface q() {
        throw new IllegalStateException("Not connected: Google Play services are not available (" + r() + ")");
    }
}
