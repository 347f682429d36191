/*
 * The context a ValueEncoder writes one value through (kind 3 of ProtobufDataEncoder's shared
 * contexts): the field being written, whether default values are skipped, and whether values are
 * written inline; add hands the value to the encoder under that field.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContext {
    public final ProtobufDataEncoder encoder;
    public final int kind;
    public boolean inlineValues;
    public FieldDescriptor fieldDescriptor;
    public boolean skipDefault;

    public ValueEncoderContext(ProtobufDataEncoder encoder, byte kind) {
        this.encoder = encoder;
        this.kind = kind;
    }

    public final ValueEncoderContext add(Object value) throws IOException {
        if (this.inlineValues) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.inlineValues = true;
        this.encoder.encodeObject(this.fieldDescriptor, value, this.skipDefault);
        return this;
    }
}
