/*
 * An event to log with its payload: the event name and the data that goes with it.
 */
package unnamed;

public final class EventPayload {
    public final EventName name;
    public final Object data;

    public EventPayload(EventName name, Object data) {
        this.name = name;
        this.data = data;
    }
}
