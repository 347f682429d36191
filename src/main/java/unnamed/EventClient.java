/*
 * Takes the events a transport sends in its context.
 */
package unnamed;

public interface EventClient {
    void send(TransportContext context, EncodedEvent event);
}
