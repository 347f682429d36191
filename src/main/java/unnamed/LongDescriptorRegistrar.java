/*
 * On first class initialization, registers one nested SchemaBuilder chain for TaggedMessage.
 * TagDescriptor(1) is bound, then wrapped by tags 2, 3 and 4, and each layer is bound to
 * TaggedMessage again.
 */
package unnamed;

public final class LongDescriptorRegistrar implements ObjectEncoder {
    public static final LongDescriptorRegistrar INSTANCE = new LongDescriptorRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.bind(TaggedMessage.class, SchemaBuilder.tag(SchemaBuilder.bind(TaggedMessage.class, SchemaBuilder.tag(SchemaBuilder.bind(TaggedMessage.class, SchemaBuilder.tag(SchemaBuilder.bind(TaggedMessage.class, new TagDescriptor(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
