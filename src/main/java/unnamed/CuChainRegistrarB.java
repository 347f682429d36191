/*
 * Registers a three-level schema link chain for ChainedRecordType at class load; accept throws for
 * every input.
 */
package unnamed;

public final class CuChainRegistrarB implements ValueSink {
    public static final CuChainRegistrarB INSTANCE = new CuChainRegistrarB();

    static {
        Class<ChainedRecordType> firstType = ChainedRecordType.class;
        Class<ChainedRecordType> secondType = ChainedRecordType.class;
        // Innermost is ClassMapper(1), followed by indices 2 and 3, each wrapped in a type link.
        SchemaBuilder.register(SchemaBuilder.linkType(ChainedRecordType.class, SchemaBuilder.linkIndex(SchemaBuilder.linkType(secondType, SchemaBuilder.linkIndex(SchemaBuilder.linkType(firstType, new ClassMapper(1)), 2)), 3)));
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
