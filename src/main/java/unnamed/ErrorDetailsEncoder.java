/*
 * Exposes one shared Acceptor instance and registers an ErrorDetails enum mapping when the class
 * loads.
 */
package unnamed;

public final class ErrorDetailsEncoder implements Acceptor, ValueSink {
    public static final ErrorDetailsEncoder INSTANCE = new ErrorDetailsEncoder();

    static {
        // The mapping nests from the inside out: ConstantFactory(1) is wrapped with values 2, 4, 5
        // and 6 in that order, the outermost wrap taking 6.
        SchemaBuilder.register(SchemaBuilder.enumMapping(ErrorDetails.class, SchemaBuilder.withValue(SchemaBuilder.enumMapping(ErrorDetails.class, SchemaBuilder.withValue(SchemaBuilder.enumMapping(ErrorDetails.class, SchemaBuilder.withValue(SchemaBuilder.enumMapping(ErrorDetails.class, SchemaBuilder.withValue(SchemaBuilder.enumMapping(ErrorDetails.class, new ConstantFactory(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object objectEncoderContext) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }

    // The registration of the second copy of this class (ErrorDetailsEncoder.2.java, merged here).
    static {
        Class<ErrorDetails> innerType = ErrorDetails.class;
        Class<ErrorDetails> middleType = ErrorDetails.class;
        // Built inside out: ConstantFactory(1) is attached to ErrorDetails and given index 2, then
        // attached again, given index 3, attached once more and finished.
        SchemaBuilder.finish(SchemaBuilder.attach(ErrorDetails.class, SchemaBuilder.withIndex(SchemaBuilder.attach(middleType, SchemaBuilder.withIndex(SchemaBuilder.attach(innerType, new ConstantFactory(1)), 2)), 3)));
    }
}
