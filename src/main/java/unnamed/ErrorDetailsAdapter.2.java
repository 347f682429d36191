/*
 * Registers a field description for ErrorDetails when the class is loaded, and exposes a singleton
 * sink whose accept always throws: NullPointerException for null input, ClassCastException
 * otherwise.
 */
package unnamed;

public final class ErrorDetailsAdapter implements ValueSink {

    public static final ErrorDetailsAdapter INSTANCE = new ErrorDetailsAdapter();

    static {
        TypeRegistry.register(TypeRegistry.field(ErrorDetails.class, new ConstantFactory(1)));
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
