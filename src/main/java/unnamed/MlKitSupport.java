/*
 * ML Kit's shared parts, one class; the kind picks the role.
 * - getInstance(): the shared instance, whose handler runs ML Kit's work on the "MLHandler" thread.
 * - Kind 10: the headers of an installations request (putHeader).
 * - Kind 29: runs after a model's shared load task for one preparation: it fails as the load did,
 *   else gives null.
 * - As the installations tracker, logEvent writes the event and its call stats to Diagnostics.
 */
package unnamed;

import android.os.Handler;

import java.util.LinkedHashMap;

public final class MlKitSupport implements TaskContinuation {
    private static MlKitSupport instance;
    public final byte kind;
    public final Object handler;
    public final ModelHolder holder;
    public final LinkedHashMap headers = new LinkedHashMap();

    public MlKitSupport(byte kind) {
        this.kind = kind;
        this.handler = null;
        this.holder = null;
    }

    public MlKitSupport(ModelHolder holder, byte kind) {
        this.kind = kind;
        this.handler = null;
        this.holder = holder;
    }

    private MlKitSupport(WorkerHandler handler) {
        this.kind = 0;
        this.handler = handler;
        this.holder = null;
    }

    public static synchronized MlKitSupport getInstance() {
        if (instance == null) {
            Handler shared = (Handler) MultiTypeHolder.getHandlerInstance().value;
            instance = new MlKitSupport(new WorkerHandler(shared.getLooper()));
        }
        return instance;
    }

    public final void putHeader(String name, String value) {
        this.headers.put(name, value);
    }

    public final void logEvent(EventName event, CallStats stats) {
        Diagnostics.writeEntry('I', "MLKit", event + ": " + stats, null);
    }

    @Override
    public final Object compute(ModelDownloadContinuation task) throws Exception {
        if (task.isCanceled()) {
            throw new java.util.concurrent.CancellationException("Model load was cancelled");
        }
        Exception error = task.getException();
        if (error != null) {
            throw error;
        }
        return null;
    }
}
