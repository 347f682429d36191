/*
 * Builds a four-layer ErrorDetails schema once, when the class loads, and exposes one shared
 * instance whose accept method always throws.
 */
package unnamed;

public final class ErrorDetailsShortRegistrar implements Acceptor {
    public static final ErrorDetailsShortRegistrar INSTANCE;

    static {
        INSTANCE = new ErrorDetailsShortRegistrar();
        Class<ErrorDetails> messageType = ErrorDetails.class;
        Class<ErrorDetails> messageType2 = ErrorDetails.class;
        Class<ErrorDetails> messageType3 = ErrorDetails.class;
        // Nests four withMessage layers for ErrorDetails around ConstantFactory(1), with withOrder
        // tagging the innermost layer 2, the next 3 and the third 4, and the outermost left
        // untagged.
        SchemaBuilder.build(SchemaBuilder.withMessage(ErrorDetails.class, SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType3, SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType2, SchemaBuilder.withOrder(SchemaBuilder.withMessage(messageType, new ConstantFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value ends in NullPointerException from throw null, and any other value ends in
        // ClassCastException.
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
