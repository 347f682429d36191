/*
 * Provides a single shared encoder for ChainedRecordType whose class initializer builds a mapped
 * schema, with tags 2 and 3 nested around a ClassMapper of 1; accept writes nothing and fails for
 * every input.
 */
package unnamed;

public final class ChainedRecordTypeEncoder implements Acceptor {
    public static final ChainedRecordTypeEncoder INSTANCE = new ChainedRecordTypeEncoder();

    static {
        SchemaBuilder.build(SchemaBuilder.mappedField(ChainedRecordType.class, SchemaBuilder.mappedTag(SchemaBuilder.mappedField(ChainedRecordType.class, SchemaBuilder.mappedTag(SchemaBuilder.mappedField(ChainedRecordType.class, new ClassMapper(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object encoder) {
        // Every value fails: null throws a NullPointerException, anything else a ClassCastException.
        if (value == null) {
            EncoderContext ctx = (EncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
