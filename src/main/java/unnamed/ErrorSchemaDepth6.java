/*
 * Singleton value sink whose class initialization registers six nested messageField levels over
 * ErrorDetails. The levels are joined by indexMessageField with indices 2 through 6, and
 * ConstantFactory(1) is innermost.
 */
package unnamed;

public final class ErrorSchemaDepth6 implements ValueSink {

    /**
     * Assigned before the registration block runs, since static initializers run in textual order.
     */
    public static final ErrorSchemaDepth6 INSTANCE = new ErrorSchemaDepth6();

    static {
        // Nested descriptor chain, built from the innermost level outwards.
        SchemaBuilder.register(SchemaBuilder.messageField(ErrorDetails.class,
                SchemaBuilder.indexMessageField(SchemaBuilder.messageField(ErrorDetails.class,
                        SchemaBuilder.indexMessageField(SchemaBuilder.messageField(ErrorDetails.class,
                                SchemaBuilder.indexMessageField(SchemaBuilder.messageField(ErrorDetails.class,
                                        SchemaBuilder.indexMessageField(SchemaBuilder.messageField(ErrorDetails.class,
                                                SchemaBuilder.indexMessageField(SchemaBuilder.messageField(ErrorDetails.class,
                                                        new ConstantFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // accept never returns normally: a null value raises NullPointerException after context is
        // cast to EncodingContext, and any other value raises ClassCastException.
        if (value == null) {
            EncodingContext ctx = (EncodingContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
