/*
 * Flushes the collected usage events: each name's pending events are taken out of the aggregator
 * and handed to the callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class FlushTask implements Runnable {
    public final EventAggregator manager;
    public final LogCallback callback;

    public FlushTask(EventAggregator manager, LogCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ArrayList<Map.Entry> flushed;
        synchronized (this.manager) {
            flushed = new ArrayList<>(this.manager.pendingEvents.entrySet());
            this.manager.pendingEvents.clear();
        }
        for (Map.Entry entry : flushed) {
            this.callback.onFlush(entry.getKey(), (SerializableState) entry.getValue());
        }
    }
}
