/*
 * Loading the class registers an encoder built from FieldTag and a FieldTagFactory through
 * SchemaBuilder.registerEncoder; INSTANCE holds one shared ValueSink.
 */
package unnamed;

public final class ProtobufVoidEncoder implements ValueSink {
    public static final ProtobufVoidEncoder INSTANCE = new ProtobufVoidEncoder();

    static {
        SchemaBuilder.registerEncoder(SchemaBuilder.encoderFor(FieldTag.class, new FieldTagFactory(1)));
    }

    @Override
    public final void encode(Object o, Object ctx) {
        if (o == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
