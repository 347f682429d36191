/*
 * The full encoder context that ProtobufDataEncoder implements: add writes a field, addLong a
 * 64-bit number field. It is also each of the shorter context names the encoders cast to.
 */
package unnamed;

import java.io.IOException;

public interface ObjectEncoderContext extends EncodingContext, vr, ValueOutput {
    @Override
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;
}
