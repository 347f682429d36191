/*
 * The encoders ProtobufDataEncoder shares, chosen by kind: 7 writes a Map.Entry as a sub-message
 * of its key (field 1) and value (field 2).
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

public final class MapEntryEncoder implements ValueSink {
    public final int kind;

    public MapEntryEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) {
        // Only kind 7 has a body; any other kind fails with IllegalStateException when encode is
        // called, not when the encoder is built.
        switch (this.kind) {
            case 7: {
                Map.Entry entry = (Map.Entry) value;
                EncoderContext out = (EncoderContext) context;
                // Writing to the context can throw IOException, so it is rethrown as
                // UncheckedIOException with the original as its cause.
                try {
                    // The key is written before the value, so each entry becomes one sub-message
                    // holding both.
                    out.add(ProtobufDataEncoder.keyDescriptor, entry.getKey());
                    out.add(ProtobufDataEncoder.valueDescriptor, entry.getValue());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return;
            }
            default:
                throw new IllegalStateException("MapEntryEncoder kind " + this.kind);
        }
    }
}
