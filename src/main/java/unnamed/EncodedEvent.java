/*
 * An encoded event to send: its payload and priority.
 */
package unnamed;

public final class EncodedEvent {
    public final byte[] payload;
    public final Priority priority;

    public EncodedEvent(byte[] payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
