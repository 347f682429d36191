/*
 * Singleton sink that registers, at class load, an inner ChainedRecordType description over
 * ClassMapper(1) tagged 2 inside an outer one; encode throws NullPointerException for null input
 * and ClassCastException otherwise.
 */
package unnamed;

public final class ChainedRecordSerializer implements ValueSink {
    public static final ChainedRecordSerializer INSTANCE = new ChainedRecordSerializer();

    static {
        SchemaBuilder.build(SchemaBuilder.annotateRecord(ChainedRecordType.class, SchemaBuilder.withRecordTag(SchemaBuilder.annotateRecord(ChainedRecordType.class, new ClassMapper(1)), 2)));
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
