/*
 * Singleton acceptor whose class load builds a record schema: ClassMapper 1 gets the
 * ChainedRecordType type, record tag 2 and the type again before finish. accept always throws.
 */
package unnamed;

public final class RecordNestedSchema implements Acceptor {
    public static final RecordNestedSchema INSTANCE = new RecordNestedSchema();

    static {
        SchemaBuilder.finish(SchemaBuilder.withRecordType(ChainedRecordType.class, SchemaBuilder.tagRecord(SchemaBuilder.withRecordType(ChainedRecordType.class, new ClassMapper(1)), 2)));
    }

    @Override // unnamed.Acceptor
    public final void accept(Object message, Object context) {
        if (message == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
