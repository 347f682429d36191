/*
 * When the class is first initialized, it registers one nested SchemaBuilder binding for
 * ErrorDetails. ConstantFactory(1) is bound first, then wrapped by tags 2, 3 and 4, and each layer
 * is bound to ErrorDetails again.
 */
package unnamed;

public final class BoolDescriptorRegistrar implements ObjectEncoder {
    public static final BoolDescriptorRegistrar INSTANCE = new BoolDescriptorRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.bindValue(ErrorDetails.class, SchemaBuilder.tagValue(SchemaBuilder.bindValue(ErrorDetails.class, SchemaBuilder.tagValue(SchemaBuilder.bindValue(ErrorDetails.class, SchemaBuilder.tagValue(SchemaBuilder.bindValue(ErrorDetails.class, new ConstantFactory(1)), 2)), 3)), 4)));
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
