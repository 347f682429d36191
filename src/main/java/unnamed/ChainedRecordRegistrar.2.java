package unnamed;

public final class ChainedRecordRegistrar implements Acceptor {
    public static final ChainedRecordRegistrar INSTANCE;

    static {
        INSTANCE = new ChainedRecordRegistrar();
        SchemaBuilder.build(SchemaBuilder.withType(ChainedRecordType.class, new ClassMapper(1)));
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
