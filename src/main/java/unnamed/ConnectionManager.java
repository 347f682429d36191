/*
 * Keeps the connection to a Play service (the in-app review service) and the tasks waiting on it:
 * entries are the completion sources of pending calls, removed under lock as they finish. No Play
 * Store runs here, so connecting finds no service: the pending calls fail with that error.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionManager {
    public final Object lock = new Object();
    // The completion sources of pending calls; the other names are the same set.
    public final Set entries = new HashSet();
    public final Set pendingSources = entries;
    public final Set pendingConnections = entries;
    public final AtomicInteger connectCount = new AtomicInteger();
    public final Logger logger;
    private Handler handler;

    public ConnectionManager(String serviceName) {
        this.logger = new Logger(serviceName);
    }

    public final synchronized Handler handler() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        return this.handler;
    }

    // Called once a call asked for the service: with no service to bind to here, every pending
    // call fails.
    public static void onConnected(ConnectionManager manager, Callback2 callback) {
        ArrayList pending;
        synchronized (manager.lock) {
            pending = new ArrayList(manager.entries);
            manager.entries.clear();
        }
        manager.logger.log("Failed to bind to the service.");
        for (Object source : pending) {
            ((CompletionSource) source).setFailure(new IllegalStateException("The Play Store service is not available."));
        }
    }

    /** Logs under the service's name. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public final void log(String message) {
            Log.i("PlayCore", this.tag + " : " + message);
        }
    }
}
