/*
 * Records one timestamp for a key under the aggregated on-device text detection event and may
 * start a flush. run fetches or creates that event's SerializableState in the aggregator's
 * pendingEvents map. It appends the timestamp to the list the state's cache keeps for the key,
 * then asks the aggregator whether to flush at the current elapsed-realtime time. On a flush it
 * stores that time in lastFlushTimes and hands a FlushTask carrying the aggregator and callback to
 * Dispatcher2.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class EventRecordTask implements Runnable {
    public final EventAggregator manager;
    public final ValueTriple key;
    public final long timestamp;
    public final LogCallback callback;
    
    public EventRecordTask(final EventAggregator manager, final ValueTriple key, final long timestamp, final LogCallback callback) {
        final EventName eventType = EventName.UNKNOWN_EVENT;
        this.manager = manager;
        this.key = key;
        this.timestamp = timestamp;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        final EventName aggregated_ON_DEVICE_TEXT_DETECTION = EventName.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
        final EventAggregator manager = this.manager;
        final HashMap pendingEvents = manager.pendingEvents;
        SerializableState value;
        // The first time this event is seen, a state with a new, empty cache is stored, so the get
        // below always finds one.
        if (!pendingEvents.containsKey(aggregated_ON_DEVICE_TEXT_DETECTION)) {
            final ArrayMap2 arrayMap2 = new ArrayMap2();
            final SerializableState value2 = new SerializableState();
            if (!arrayMap2.isEmpty()) {
                Checks3.fail();
                throw null;
            }
            value2.cache = arrayMap2;
            pendingEvents.put(aggregated_ON_DEVICE_TEXT_DETECTION, value2);
        }
        value = (SerializableState) pendingEvents.get(aggregated_ON_DEVICE_TEXT_DETECTION);
        final Long n = this.timestamp;
        final ArrayMap2 map = value.cache;
        final ValueTriple key = this.key;
        // Timestamps for the same key pile up in one list; a key's first timestamp starts a new
        // list with room for three.
        Collection list = (Collection) map.get(key);
        if (list == null) {
            list = new ArrayList(3);
            if (!list.add(n)) {
                throw new AssertionError((Object)"New Collection violated the Collection spec");
            }
            map.put(key, list);
        }
        else {
            list.add(n);
        }
        // elapsedRealtime counts from boot and does not follow wall-clock changes, so setting the
        // clock does not sway the flush decision.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!manager.shouldFlush(aggregated_ON_DEVICE_TEXT_DETECTION, elapsedRealtime)) {
            return;
        }
        manager.lastFlushTimes.put(aggregated_ON_DEVICE_TEXT_DETECTION, elapsedRealtime);
        Dispatcher2.INSTANCE.execute(new FlushTask(manager, this.callback));
    }
}
