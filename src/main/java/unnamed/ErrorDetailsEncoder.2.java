/*
 * Singleton ValueSink tied to ErrorDetails: class loading builds a three-level SchemaBuilder chain
 * once, and apply never writes any output.
 */
package unnamed;

public final class ErrorDetailsEncoder implements ValueSink {

    public static final ErrorDetailsEncoder INSTANCE;

    static {
        INSTANCE = new ErrorDetailsEncoder();
        Class<ErrorDetails> innerType = ErrorDetails.class;
        Class<ErrorDetails> middleType = ErrorDetails.class;
        // Built inside out: ConstantFactory(1) is attached to ErrorDetails and given index 2, then
        // attached again, given index 3, attached once more and finished.
        SchemaBuilder.finish(SchemaBuilder.attach(ErrorDetails.class, SchemaBuilder.withIndex(SchemaBuilder.attach(middleType, SchemaBuilder.withIndex(SchemaBuilder.attach(innerType, new ConstantFactory(1)), 2)), 3)));
    }

    // A null value fails with a NullPointerException, any other value with a ClassCastException.
    @Override
    public final void apply(Object value, Object output) {
        if (value == null) {
            ValueOutput target = (ValueOutput) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
