/*
 * Registers a ChainedRecordType schema when the class loads: a nested message whose indexed field
 * 2 holds another ChainedRecordType message built from ClassMapper(1). accept encodes nothing and
 * throws for every input.
 */
package unnamed;

public final class CuSchemaBinder implements ValueSink {
    public static final CuSchemaBinder INSTANCE = new CuSchemaBinder();

    public void accept(Object value, Object context) {
        if(value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    static {
        Class recordClass = ChainedRecordType.class;
        Class sameRecordClass = ChainedRecordType.class;
        MultiValueField field = SchemaBuilder.indexedField(SchemaBuilder.nestedMessage(sameRecordClass, new ClassMapper(1)), 2);
        ValueSink message = SchemaBuilder.nestedMessage(recordClass, field);
        SchemaBuilder.register(message);
    }
}
