/*
 * Singleton adapter whose static initializer registers an outer ChainedRecordType binding. That
 * binding wraps, with 2, an inner binding built from a ClassMapper.
 */
package unnamed;

public final class ChainedRecordTypeAdapterWithArgs implements ValueSink {
    public static final ChainedRecordTypeAdapterWithArgs INSTANCE = new ChainedRecordTypeAdapterWithArgs();

    static {
        Class<ChainedRecordType> cls = ChainedRecordType.class;
        SchemaBuilder.register(SchemaBuilder.bind(ChainedRecordType.class, SchemaBuilder.wrap(SchemaBuilder.bind(cls, new ClassMapper(1)), 2)));
    }

    @Override // unnamed.ValueSink
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
