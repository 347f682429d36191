/*
 * Collects usage events per event name until they are flushed together: pendingEvents holds the
 * events not flushed yet (a multimap of request -> timestamps per name), lastFlushTimes when each
 * name was last flushed (elapsedRealtime). A name is flushed at most once every 30 seconds.
 */
package unnamed;

import java.util.HashMap;

public class EventAggregator {
    public static final long FLUSH_INTERVAL_MS = 30000L;
    public final HashMap pendingEvents = new HashMap();
    public final HashMap lastFlushTimes = new HashMap();

    public final boolean shouldFlush(Object name, long now) {
        Long last = (Long) this.lastFlushTimes.get(name);
        return last == null || now - last >= FLUSH_INTERVAL_MS;
    }
}
