/*
 * On first class initialization, registers one nested SchemaBuilder chain for TaggedMessage.
 * TagDescriptor(1) is bound, then wrapped by tags 2 and 3, and each layer is bound to
 * TaggedMessage.
 */
package unnamed;

public final class DescriptorRegistrar implements ObjectEncoder {
    public static final DescriptorRegistrar INSTANCE = new DescriptorRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.bind(TaggedMessage.class, SchemaBuilder.tag(SchemaBuilder.bind(TaggedMessage.class, SchemaBuilder.tag(SchemaBuilder.bind(TaggedMessage.class, new TagDescriptor(1)), 2)), 3)));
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
