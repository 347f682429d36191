/*
 * When the class first initializes, it registers a single SchemaBuilder binding of
 * TagDescriptor(1) to TaggedMessage, with no tag layers. Since static initializers run in source
 * order, INSTANCE exists before the registration.
 */
package unnamed;

public final class ProtoDescriptorRegistrar implements ObjectEncoder {
    public static final ProtoDescriptorRegistrar INSTANCE = new ProtoDescriptorRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.bind(TaggedMessage.class, new TagDescriptor(1)));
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
