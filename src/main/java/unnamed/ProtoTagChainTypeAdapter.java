/*
 * Builds a SchemaBuilder schema from ProtoTag descriptors once, at class initialization, and
 * exposes one shared instance as a ValueSink; the first access to INSTANCE triggers that build.
 */
package unnamed;

public final class ProtoTagChainTypeAdapter implements ValueSink {
    public static final ProtoTagChainTypeAdapter INSTANCE = new ProtoTagChainTypeAdapter();

    static {
        // In the nested build below, the innermost call starts with descriptor 1 and each
        // nextProtoTag adds the next number, so the outermost withProtoTag receives the chain
        // ending at 6.
        Class<ProtoTag> tagClass1 = ProtoTag.class;
        Class<ProtoTag> tagClass2 = ProtoTag.class;
        Class<ProtoTag> tagClass3 = ProtoTag.class;
        Class<ProtoTag> tagClass4 = ProtoTag.class;
        Class<ProtoTag> tagClass5 = ProtoTag.class;
        // Chains tags 1 through 6 onto the same annotation type.
        SchemaBuilder.build(SchemaBuilder.withProtoTag(ProtoTag.class,
                SchemaBuilder.nextProtoTag(SchemaBuilder.withProtoTag(tagClass5,
                SchemaBuilder.nextProtoTag(SchemaBuilder.withProtoTag(tagClass4,
                SchemaBuilder.nextProtoTag(SchemaBuilder.withProtoTag(tagClass3,
                SchemaBuilder.nextProtoTag(SchemaBuilder.withProtoTag(tagClass2,
                SchemaBuilder.nextProtoTag(SchemaBuilder.withProtoTag(tagClass1, new ProtoTagDescriptor(1)),
                2)), 3)), 4)), 5)), 6)));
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
