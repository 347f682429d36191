/*
 * Sends events of one context and encoding: send hands each to the runtime'\''s event client.
 */
package unnamed;

public final class TransportUploader {
    public final TransportContext context;
    public final Encoding encoding;
    public final TransportRuntime runtime;

    public TransportUploader(TransportContext context, Encoding encoding, TransportRuntime runtime) {
        this.context = context;
        this.encoding = encoding;
        this.runtime = runtime;
    }

    public void send(EncodedEvent event) {
        this.runtime.eventClient.send(this.context, event);
    }
}
