/*
 * Singleton adapter whose static initializer registers a schema binding for ChainedRecordType,
 * built from a ClassMapper, the first time the class is loaded.
 */
package unnamed;

public final class ChainedRecordTypeAdapter implements ValueSink {
    public static final ChainedRecordTypeAdapter INSTANCE = new ChainedRecordTypeAdapter();

    static {
        SchemaBuilder.register(SchemaBuilder.bind(ChainedRecordType.class, new ClassMapper(1)));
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
