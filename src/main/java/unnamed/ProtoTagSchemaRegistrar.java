/*
 * Builds, once at class initialization, a schema holding a single ProtoTag descriptor numbered 1,
 * and exposes one shared instance as a ValueSink.
 */
package unnamed;

public final class ProtoTagSchemaRegistrar implements ValueSink {
    public static final ProtoTagSchemaRegistrar INSTANCE = new ProtoTagSchemaRegistrar();

    static {
        SchemaBuilder.build(SchemaBuilder.withProtoTag(ProtoTag.class, new ProtoTagDescriptor(1)));
    }

    @Override
    public final void accept(Object obj, Object encoderContext) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
