/*
 * Holds one shared instance, and when the class is first initialized builds and finishes one
 * RecordChain of ChainedRecordType links.
 */
package unnamed;

public final class ClassTypeRegistrar implements ValueSink {

    /**
     * Assigned before the static block below runs, because Java runs static initializers in source
     * order.
     */
    public static final ClassTypeRegistrar INSTANCE = new ClassTypeRegistrar();

    static {
        Class<ChainedRecordType> recordType = ChainedRecordType.class;
        Class<ChainedRecordType> recordType1 = ChainedRecordType.class;
        Class<ChainedRecordType> recordType2 = ChainedRecordType.class;
        Class<ChainedRecordType> recordType3 = ChainedRecordType.class;
        Class<ChainedRecordType> recordType4 = ChainedRecordType.class;
        Class<ChainedRecordType> recordType5 = ChainedRecordType.class;
        // Evaluated innermost first: RecordStart(1) gets the first link, each further link is
        // tagged by withIndex 2 through 7 in turn, and the outer link makes seven before finish.
        RecordChain.finish(RecordChain.link(ChainedRecordType.class,
                RecordChain.withIndex(RecordChain.link(recordType5,
                RecordChain.withIndex(RecordChain.link(recordType4,
                RecordChain.withIndex(RecordChain.link(recordType3, RecordChain.withIndex(RecordChain.link(recordType2, RecordChain.withIndex(RecordChain.link(recordType1, RecordChain.withIndex(RecordChain.link(recordType, new RecordStart(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
