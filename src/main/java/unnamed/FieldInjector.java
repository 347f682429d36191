/*
 * Singleton ValueSink whose class initialization registers a schema built from five nested
 * EncodedField wraps. Field number 1 is innermost, and the wraps are tagged 2 through 5 outward.
 */
package unnamed;

public final class FieldInjector implements ValueSink {

    public static final FieldInjector INSTANCE = new FieldInjector();

    static {
        // Runs once, when the class first initializes, for example on the first access to
        // INSTANCE.
        SchemaBuilder.register(SchemaBuilder.wrap(EncodedField.class,
                SchemaBuilder.tag(SchemaBuilder.wrap(EncodedField.class,
                        SchemaBuilder.tag(SchemaBuilder.wrap(EncodedField.class,
                                SchemaBuilder.tag(SchemaBuilder.wrap(EncodedField.class,
                                        SchemaBuilder.tag(SchemaBuilder.wrap(EncodedField.class, new FieldNumber(1)), 2)), 3)), 4)), 5)));
    }

    public FieldInjector() {}

    // always fails: a null value ends in a NullPointerException, any other in a ClassCastException
    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            // The context is cast but never used before the throw.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
