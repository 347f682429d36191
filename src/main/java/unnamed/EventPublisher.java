/*
 * The usage-event log of one ML Kit feature (the queue name tells which). publish runs the
 * runnable that reports an event on the background dispatcher and counts the events per type;
 * the events stay on the device, as the stand-in telemetry client keeps them. As an
 * EventAggregator it also collects the detections that are flushed in aggregate.
 */
package unnamed;

import android.content.Context;

import java.util.EnumMap;

public final class EventPublisher extends EventAggregator {
    public static final Object LOCK = new Object();
    public final Context context;
    public final Object registry;
    public final UploadHandler handler;
    public final String queueName;
    public final EnumMap counts = new EnumMap(EventType.class);

    public EventPublisher(Context context, Object registry, UploadHandler handler, String queueName) {
        this.context = context;
        this.registry = registry;
        this.handler = handler;
        this.queueName = queueName;
    }

    public final void publish(Runnable report, EventType type) {
        synchronized (this.counts) {
            Integer count = (Integer) this.counts.get(type);
            this.counts.put(type, count == null ? 1 : count + 1);
        }
        Dispatcher2.INSTANCE.execute(report);
    }
}
