/*
 * Loading the class registers, through SchemaBuilder.registerEncoder, a MessageType mapping
 * wrapped by withTag with 2; INSTANCE holds one shared ValueSink.
 */
package unnamed;

public final class ProtobufConfigEncoder implements ValueSink {
    public static final ProtobufConfigEncoder INSTANCE = new ProtobufConfigEncoder();

    static {
        SchemaBuilder.registerEncoder(SchemaBuilder.mapWith(MessageType.class,
                SchemaBuilder.withTag(SchemaBuilder.mapWith(MessageType.class, new ConstantFactory(1)), 2)));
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
