/*
 * The event store of this process (a Dispatcher over the events database), made on first use.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;

public final class CursorStore {
    public static final Dispatcher dispatcher = create();

    private static Dispatcher create() {
        Dispatcher store = new Dispatcher(Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "events");
            thread.setDaemon(true);
            return thread;
        }), (byte) 1);
        Context context = Diagnostics.appContext;
        if (context != null) {
            store.schema = new SchemaHelper(4, context, "com.google.android.datatransport.events");
        }
        return store;
    }
}
