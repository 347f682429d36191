/*
 * Registers an ErrorDetails description when the class is loaded. It wraps ConstantFactory(1) in
 * alternating field and tag layers, with tags 2 up to 6 from the innermost layer outward, and an
 * outermost field. It also exposes a singleton sink whose accept always throws:
 * NullPointerException for null input and ClassCastException otherwise.
 */
package unnamed;

public final class ErrorDetailsChainAdapter implements ValueSink {

    public static final ErrorDetailsChainAdapter INSTANCE = new ErrorDetailsChainAdapter();

    static {
        TypeRegistry.register(TypeRegistry.field(ErrorDetails.class,
                TypeRegistry.tag(TypeRegistry.field(ErrorDetails.class,
                TypeRegistry.tag(TypeRegistry.field(ErrorDetails.class,
                TypeRegistry.tag(TypeRegistry.field(ErrorDetails.class,
                TypeRegistry.tag(TypeRegistry.field(ErrorDetails.class,
                TypeRegistry.tag(TypeRegistry.field(ErrorDetails.class, new ConstantFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public void accept(Object input, Object node) {
        if (input == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext)node;
            // a null input always ends in a NullPointerException
            throw null;
        }

        throw new ClassCastException();
    }
}
