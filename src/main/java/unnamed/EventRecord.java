/*
 * A stored transport event as read back from the event store: its row id, the transport request
 * (backend and priority) it belongs to, and the event itself.
 */
package unnamed;

public final class EventRecord {
    public final long id;
    public final Request2 request;
    public final ResultHolder2 event;

    public EventRecord(long id, Request2 request, ResultHolder2 event) {
        this.id = id;
        this.request = request;
        this.event = event;
    }
}
