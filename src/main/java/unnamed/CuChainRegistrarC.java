/*
 * Registers a four-level schema link chain for ChainedRecordType at class load and exposes one
 * shared instance; accept never completes normally.
 */
package unnamed;

public final class CuChainRegistrarC implements ValueSink {
    public static final CuChainRegistrarC INSTANCE = new CuChainRegistrarC();

    static {
        Class<ChainedRecordType> firstType = ChainedRecordType.class;
        Class<ChainedRecordType> secondType = ChainedRecordType.class;
        Class<ChainedRecordType> thirdType = ChainedRecordType.class;
        // The chain is built innermost first: ClassMapper(1), then indices 2, 3 and 4, each
        // wrapped by another type link.
        SchemaBuilder.register(SchemaBuilder.linkType(ChainedRecordType.class, SchemaBuilder.linkIndex(SchemaBuilder.linkType(thirdType, SchemaBuilder.linkIndex(SchemaBuilder.linkType(secondType, SchemaBuilder.linkIndex(SchemaBuilder.linkType(firstType, new ClassMapper(1)), 2)), 3)), 4)));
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
