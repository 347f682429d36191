/*
 * The live bindings to the model services of this process, by service class, and the context
 * they were bound with, so one session can let go of a binding another part made.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceBinder {
    public static final Map connections = new ConcurrentHashMap();
    public static volatile Context appContext;

    private ServiceBinder() {
    }
}
