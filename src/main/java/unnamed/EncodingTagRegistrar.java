/*
 * Builds a SchemaBuilder schema from EncodingTag descriptors once, at class initialization, and
 * exposes one shared instance as a ValueSink; the first access to INSTANCE triggers that build.
 */
package unnamed;

public final class EncodingTagRegistrar implements ValueSink {
    public static final EncodingTagRegistrar INSTANCE = new EncodingTagRegistrar();

    static {
        // In the nested build below, the innermost call starts with descriptor 1 and each
        // nextEncodingTag adds the next number, so the outermost withEncodingTag receives the
        // chain ending at 3.
        Class<EncodingTag> tagClass1 = EncodingTag.class;
        Class<EncodingTag> tagClass2 = EncodingTag.class;
        // Chains tags 1 through 3 onto the same annotation type.
        SchemaBuilder.build(SchemaBuilder.withEncodingTag(EncodingTag.class,
                SchemaBuilder.nextEncodingTag(SchemaBuilder.withEncodingTag(tagClass2,
                SchemaBuilder.nextEncodingTag(SchemaBuilder.withEncodingTag(tagClass1, new EncodingTagDescriptor(1)),
                2)), 3)));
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
