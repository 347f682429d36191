/*
 * Provides one shared instance; class initialization builds and finishes one RecordChain of
 * ChainedRecordType links.
 */
package unnamed;

public final class ReflectionRegistrar implements ValueSink {

    public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

    static {
        Class<ChainedRecordType> recordType = ChainedRecordType.class;
        Class<ChainedRecordType> recordType1 = ChainedRecordType.class;
        Class<ChainedRecordType> recordType2 = ChainedRecordType.class;
        Class<ChainedRecordType> recordType3 = ChainedRecordType.class;
        // Built from the inside out: RecordStart(1), then links tagged by withIndex 2 to 5, then
        // the outer link, giving five links before finish.
        RecordChain.finish(RecordChain.link(ChainedRecordType.class,
                RecordChain.withIndex(RecordChain.link(recordType3, RecordChain.withIndex(RecordChain.link(recordType2, RecordChain.withIndex(RecordChain.link(recordType1, RecordChain.withIndex(RecordChain.link(recordType, new RecordStart(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
