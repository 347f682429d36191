/*
 * Base for a request registered with a client object. It carries an id, extras and a pendingResult
 * flag that starts as TRUE, and subclasses supply deliver and isReady. The settings and client
 * fields both hold the same constructor argument. release clears the flag under this object's lock
 * and then calls remove(this) on the client's k.
 */
package unnamed;

import android.os.Bundle;

public abstract class PendingRequest {
    public Boolean pendingResult;
    public boolean cancelled;
    public final int requestId;
    public final Bundle extras;
    public final com.google.android.gms.common.internal.a settings;
    public final com.google.android.gms.common.internal.a client;

    public abstract void deliver(ErrorCode result);

    public abstract boolean isReady();

    public PendingRequest(com.google.android.gms.common.internal.a client, int requestId, Bundle extras) {
        super();
        this.settings = client;
        this.client = client;
        this.pendingResult = Boolean.TRUE;
        this.cancelled = false;
        this.requestId = requestId;
        this.extras = extras;
    }

    /**
     * The two monitors are taken one after the other and never nested, so release never holds this
     * object's lock and k's lock at the same time.
     */
    public final void release() {
        synchronized(this) {
            this.pendingResult = null;
        }

        com.google.android.gms.common.internal.a client = this.client;
        synchronized(client.k) {
            client.k.remove(this);
        }
    }
}
