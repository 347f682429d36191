/*
 * Singleton encoder whose static block builds a record chain from the inside out, starting with
 * ClassMapper(1) and alternating four ChainedRecordType links with tags 2, 3 and 4, then passes it
 * to SchemaBuilder.finish.
 */
package unnamed;

public final class ProtoSchemaD implements ObjectEncoder {
    public static final ProtoSchemaD INSTANCE = new ProtoSchemaD();

    static {
        SchemaBuilder.finish(SchemaBuilder.chainRecord(ChainedRecordType.class, SchemaBuilder.chainRecordTag(SchemaBuilder.chainRecord(ChainedRecordType.class, SchemaBuilder.chainRecordTag(SchemaBuilder.chainRecord(ChainedRecordType.class, SchemaBuilder.chainRecordTag(SchemaBuilder.chainRecord(ChainedRecordType.class, new ClassMapper(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
