/*
 * Sets up a four-level field schema when the class loads and provides a value sink whose apply
 * call always throws.
 */
package unnamed;

public final class BinaryActionHolder implements ValueSink {
    public static final BinaryActionHolder INSTANCE = new BinaryActionHolder();

    static {
        // Nests the fields from the inside out: the innermost field has tag 1, and the outer ones
        // get numbers 2, 3 and 4. The result is not kept.
        SchemaBuilder.build(
                SchemaBuilder.newField(FieldTag.class,
                        SchemaBuilder.setNumber(
                                SchemaBuilder.newField(FieldTag.class,
                                        SchemaBuilder.setNumber(
                                                SchemaBuilder.newField(FieldTag.class,
                                                        SchemaBuilder.setNumber(
                                                                SchemaBuilder.newField(FieldTag.class, new TagDescriptor(1)),
                                                                2)),
                                                3)),
                                4)));
    }

    @Override
    public final void apply(Object value, Object buffer) {
        // A null value ends in a NullPointerException from the throw null statement, and any other
        // value ends in ClassCastException, so apply never returns normally.
        if (value == null) {
            EncoderContext context = (EncoderContext) buffer;
            throw null;
        }
        throw new ClassCastException();
    }
}
