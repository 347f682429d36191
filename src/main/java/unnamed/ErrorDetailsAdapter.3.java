package unnamed;

public final class ErrorDetailsAdapter implements Acceptor {
    public static final ErrorDetailsAdapter INSTANCE = new ErrorDetailsAdapter();

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ErrorDetails> type = ErrorDetails.class;
        Class<ErrorDetails> innerType = ErrorDetails.class;
        SchemaBuilder.register(SchemaBuilder.nestedField(ErrorDetails.class, SchemaBuilder.nestedTag(SchemaBuilder.nestedField(innerType, SchemaBuilder.nestedTag(SchemaBuilder.nestedField(type, new ConserveFieldPacker(1)), 2)), 3)));
    }
}
