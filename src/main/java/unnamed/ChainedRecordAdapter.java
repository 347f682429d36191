/*
 * Registers a nested message description for ChainedRecordType when the class is loaded: an inner
 * message over ClassMapper(1), placed at index 2 inside an outer message. It also exposes a
 * singleton sink whose accept always throws, NullPointerException for null input and
 * ClassCastException otherwise.
 */
package unnamed;

public final class ChainedRecordAdapter implements ValueSink {
    public static final ChainedRecordAdapter INSTANCE = new ChainedRecordAdapter();

    static {
        SchemaBuilder.build(SchemaBuilder.annotateRecord(ChainedRecordType.class, SchemaBuilder.withRecordTag(SchemaBuilder.annotateRecord(ChainedRecordType.class, SchemaBuilder.withRecordTag(SchemaBuilder.annotateRecord(ChainedRecordType.class, SchemaBuilder.withRecordTag(SchemaBuilder.annotateRecord(ChainedRecordType.class, SchemaBuilder.withRecordTag(SchemaBuilder.annotateRecord(ChainedRecordType.class, SchemaBuilder.withRecordTag(SchemaBuilder.annotateRecord(ChainedRecordType.class, SchemaBuilder.withRecordTag(SchemaBuilder.annotateRecord(ChainedRecordType.class, new ClassMapper(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override // unnamed.ValueSink
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    // The registration of the second copy of this class (ChainedRecordAdapter.2.java, merged here).
    static {
        TypeRegistry.register(TypeRegistry.message(ChainedRecordType.class,
                TypeRegistry.index(TypeRegistry.message(ChainedRecordType.class, new ClassMapper(1)), 2)));
    }
}
