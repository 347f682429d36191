/*
 * Registers a nested ChainedRecordType schema when the class initializes, for example on the first
 * read of INSTANCE; accept never returns normally.
 */
package unnamed;

public final class SchemaRegistrarA implements Acceptor {
    public static final SchemaRegistrarA INSTANCE = new SchemaRegistrarA();

    static {
        // Four forClass levels nest here, with withField numbers 4, 3 and 2 from the outside in
        // and ClassMapper(1) innermost.
        SchemaBuilder.register(SchemaBuilder.forClass(ChainedRecordType.class, SchemaBuilder.withField(SchemaBuilder.forClass(ChainedRecordType.class, SchemaBuilder.withField(SchemaBuilder.forClass(ChainedRecordType.class, SchemaBuilder.withField(SchemaBuilder.forClass(ChainedRecordType.class, new ClassMapper(1)),2)),3)),4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
