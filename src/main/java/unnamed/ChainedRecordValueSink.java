/*
 * A singleton ValueSink whose class initializer installs a SchemaBuilder chain for
 * ChainedRecordType.
 */
package unnamed;

public final class ChainedRecordValueSink implements ValueSink {
    public static final ChainedRecordValueSink INSTANCE;

    @Override
    public final void accept(Object value, Object ectx) {
        if (value == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) ectx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        ChainedRecordValueSink instance = new ChainedRecordValueSink();
        INSTANCE = instance;
        Class<ChainedRecordType> cls = ChainedRecordType.class;
        Class<ChainedRecordType> cls1 = ChainedRecordType.class;
        // The chain is built inside out: it starts by registering a ClassMapper(1), then applies
        // chain index 2 and registers again, then index 3 and registers a third time before
        // install.
        SchemaBuilder.install(SchemaBuilder.registerChain(ChainedRecordType.class, SchemaBuilder.withChainIndex(SchemaBuilder.registerChain(cls1, SchemaBuilder.withChainIndex(SchemaBuilder.registerChain(cls, new ClassMapper(1)), 2)), 3)));
    }
}
