/*
 * Builds a SchemaBuilder schema from FieldTag descriptors once, at class initialization, and
 * exposes one shared instance as a ValueSink; the first access to INSTANCE triggers that build.
 */
package unnamed;

public final class FieldTagChainTypeAdapter implements ValueSink {
    public static final FieldTagChainTypeAdapter INSTANCE = new FieldTagChainTypeAdapter();

    static {
        // In the nested build below, the innermost call starts with descriptor 1 and each
        // nextFieldTag adds the next number, so the outermost withFieldTag receives the chain
        // ending at 5.
        Class<FieldTag> tagClass1 = FieldTag.class;
        Class<FieldTag> tagClass2 = FieldTag.class;
        Class<FieldTag> tagClass3 = FieldTag.class;
        Class<FieldTag> tagClass4 = FieldTag.class;
        // Chains tags 1 through 5 onto the same annotation type.
        SchemaBuilder.build(SchemaBuilder.withFieldTag(FieldTag.class,
                SchemaBuilder.nextFieldTag(SchemaBuilder.withFieldTag(tagClass4,
                SchemaBuilder.nextFieldTag(SchemaBuilder.withFieldTag(tagClass3,
                SchemaBuilder.nextFieldTag(SchemaBuilder.withFieldTag(tagClass2,
                SchemaBuilder.nextFieldTag(SchemaBuilder.withFieldTag(tagClass1, new FieldTagDescriptor(1)),
                2)), 3)), 4)), 5)));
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
