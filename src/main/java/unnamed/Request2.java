/*
 * Where logged events go (a transport context): the backend's name, its extras and the priority
 * it is sent with. The event store keeps one row per backend and priority.
 */
package unnamed;

public final class Request2 {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public Request2(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public final String toString() {
        return "TransportContext(" + this.backendName + ", " + this.priority + ", "
                + (this.extras == null ? "" : android.util.Base64.encodeToString(this.extras, android.util.Base64.NO_WRAP)) + ")";
    }
}
