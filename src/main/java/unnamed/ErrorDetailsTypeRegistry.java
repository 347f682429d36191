/*
 * Singleton sink whose static initializer registers an ErrorDetails description with
 * SchemaBuilder. Its accept method rejects every value.
 */
package unnamed;

public final class ErrorDetailsTypeRegistry implements ValueSink {
    public static final ErrorDetailsTypeRegistry INSTANCE = new ErrorDetailsTypeRegistry();

    static {
        // The inner description, built with ConstantFactory(1), goes through nestDetails with 2
        // and is described again for ErrorDetails before registering.
        SchemaBuilder.register(SchemaBuilder.describeDetails(ErrorDetails.class, SchemaBuilder.nestDetails(SchemaBuilder.describeDetails(ErrorDetails.class, new ConstantFactory(1)), 2)));
    }

    // Accepts nothing: a null value fails after the writer type check, any other value is the wrong type.
    @Override
    public final void accept(Object obj, Object operator) {
        if (obj == null) {
            ValueWriter writer = (ValueWriter) operator;
            throw null;
        }
        throw new ClassCastException();
    }
}
