/*
 * Singleton acceptor whose class load finishes a one-level record schema of ClassMapper 1 with the
 * ChainedRecordType type. accept throws for every input.
 */
package unnamed;

public final class RecordSimpleSchema implements Acceptor {
    public static final RecordSimpleSchema INSTANCE = new RecordSimpleSchema();

    static {
        ClassMapper subMapper = new ClassMapper(1);
        SchemaBuilder.finish(SchemaBuilder.withRecordType(ChainedRecordType.class, subMapper));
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
