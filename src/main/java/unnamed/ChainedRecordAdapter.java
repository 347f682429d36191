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
}
