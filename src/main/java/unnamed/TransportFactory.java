/*
 * The transports of one destination (kind 14 of the transport factories): newTransport gives an\n * uploader of events in one of the encodings the destination takes.
 */
package unnamed;

import java.util.Set;

public final class TransportFactory {
    public final Set supportedEncodings;
    public final TransportContext context;
    public final TransportRuntime runtime;
    public final int kind;

    public TransportFactory(Set supportedEncodings, TransportContext context, TransportRuntime runtime, byte kind) {
        this.supportedEncodings = supportedEncodings;
        this.context = context;
        this.runtime = runtime;
        this.kind = kind;
    }

    public TransportUploader newTransport(Encoding encoding) {
        if (!this.supportedEncodings.contains(encoding)) {
            throw new IllegalArgumentException(encoding + " is not supported by the destination. Supported encodings are: " + this.supportedEncodings);
        }
        return new TransportUploader(this.context, encoding, this.runtime);
    }
}
