/*
 * Exposes one shared instance whose class loading runs two static blocks in textual order. The
 * first builds a seven-link ErrorDetails chain and passes it to SchemaBuilder.register. The second
 * builds a six-message chain and passes it to SchemaBuilder.build. Both start from a
 * ConstantFactory(1) leaf and wrap it outward with rising numbers.
 */
package unnamed;

public final class ErrorDetailsRegistrar implements ValueSink {
    public static final ErrorDetailsRegistrar INSTANCE = new ErrorDetailsRegistrar();

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj != null) {
            throw new ClassCastException();
        }
        ValueTarget target = (ValueTarget) obj2;
        throw null;
    }

    // Builds the nested type chain and registers it
    static {
        // All six locals hold the same class literal, so every link names ErrorDetails.
        Class<ErrorDetails> cls = ErrorDetails.class;
        Class<ErrorDetails> cls2 = ErrorDetails.class;
        Class<ErrorDetails> cls3 = ErrorDetails.class;
        Class<ErrorDetails> cls4 = ErrorDetails.class;
        Class<ErrorDetails> cls5 = ErrorDetails.class;
        Class<ErrorDetails> cls6 = ErrorDetails.class;
        // Inside out: chain(ErrorDetails, ConstantFactory(1)), nest at 2, chain again, and so on
        // up to nest 7, then one outer chain, giving seven chain calls and nest levels 2 through
        // 7.
        SchemaBuilder.register(SchemaBuilder.chainErrorDetails(ErrorDetails.class, SchemaBuilder.nestErrorDetails(SchemaBuilder.chainErrorDetails(cls6, SchemaBuilder.nestErrorDetails(SchemaBuilder.chainErrorDetails(cls5, SchemaBuilder.nestErrorDetails(SchemaBuilder.chainErrorDetails(cls4, SchemaBuilder.nestErrorDetails(SchemaBuilder.chainErrorDetails(cls3, SchemaBuilder.nestErrorDetails(SchemaBuilder.chainErrorDetails(cls2, SchemaBuilder.nestErrorDetails(SchemaBuilder.chainErrorDetails(cls, new ConstantFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    // The registration of the second copy of this class (ErrorDetailsRegistrar.2.java, merged here).
    static {
        // This block runs after the one above, so its build happens only once the register call
        // has returned.
        Class<ErrorDetails> messageType = ErrorDetails.class;
        Class<ErrorDetails> messageType2 = ErrorDetails.class;
        Class<ErrorDetails> messageType3 = ErrorDetails.class;
        Class<ErrorDetails> messageType4 = ErrorDetails.class;
        Class<ErrorDetails> messageType5 = ErrorDetails.class;
        // Inside out: withMessage(ErrorDetails, ConstantFactory(1)), withOrder 2, and so on
        // alternating up to withOrder 6, then a final withMessage, giving six messages with orders
        // 2 to 6.
        SchemaBuilder.build(SchemaBuilder.withMessage(ErrorDetails.class,
                SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType5,
                SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType4, SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType3, SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType2, SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType, new ConstantFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
