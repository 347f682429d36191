package unnamed;

public final class ErrorDetailsRegistrar implements Acceptor {
    public static final ErrorDetailsRegistrar INSTANCE;

    static {
        INSTANCE = new ErrorDetailsRegistrar();
        Class<ErrorDetails> messageType = ErrorDetails.class;
        Class<ErrorDetails> messageType2 = ErrorDetails.class;
        Class<ErrorDetails> messageType3 = ErrorDetails.class;
        Class<ErrorDetails> messageType4 = ErrorDetails.class;
        Class<ErrorDetails> messageType5 = ErrorDetails.class;
        SchemaBuilder.build(SchemaBuilder.withMessage(ErrorDetails.class,
                SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType5,
                SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType4, SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType3, SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType2, SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType, new ConstantFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
