/*
 * Registers a five-level schema link chain for ChainedRecordType once at class load and exposes
 * one shared instance; accept never completes normally.
 */
package unnamed;

public final class CuChainRegistrarA implements ValueSink {
    public static final CuChainRegistrarA INSTANCE = new CuChainRegistrarA();

    static {
        Class<ChainedRecordType> firstType = ChainedRecordType.class;
        Class<ChainedRecordType> secondType = ChainedRecordType.class;
        Class<ChainedRecordType> thirdType = ChainedRecordType.class;
        Class<ChainedRecordType> fourthType = ChainedRecordType.class;
        // The chain is built innermost first: ClassMapper(1) is linked to the type, then indices
        // 2, 3, 4 and 5 are added, each wrapped by another type link.
        SchemaBuilder.register(SchemaBuilder.linkType(ChainedRecordType.class, SchemaBuilder.linkIndex(SchemaBuilder.linkType(fourthType, SchemaBuilder.linkIndex(SchemaBuilder.linkType(thirdType, SchemaBuilder.linkIndex(SchemaBuilder.linkType(secondType, SchemaBuilder.linkIndex(SchemaBuilder.linkType(firstType, new ClassMapper(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object target) {
        // A null value throws NullPointerException; anything else throws ClassCastException.
        if (value == null) {
            SinkTarget sinkTarget = (SinkTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
