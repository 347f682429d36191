/*
 * Provides a single shared encoder for FieldSpecType whose class initializer builds a nested
 * schema, with tags 2, 3 and 4 wrapped around a FieldSpec of 1; its accept method never writes
 * anything and fails for every input.
 */
package unnamed;

public final class FieldSpecTypeEncoder implements Acceptor {
    public static final FieldSpecTypeEncoder INSTANCE = new FieldSpecTypeEncoder();

    static {
        SchemaBuilder.build(SchemaBuilder.field(FieldSpecType.class, SchemaBuilder.tag(SchemaBuilder.field(FieldSpecType.class, SchemaBuilder.tag(SchemaBuilder.field(FieldSpecType.class, SchemaBuilder.tag(SchemaBuilder.field(FieldSpecType.class, new FieldSpec(1)), 2)), 3)), 4)));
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
