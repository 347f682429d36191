/*
 * Where an object encoder writes a value's fields: add writes one field under its descriptor.
 * ProtobufDataEncoder is the implementation (through ObjectEncoderContext).
 */
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
