/*
 * Holds a shared Acceptor instance. Loading the class registers a three-level SchemaMessage field
 * with SchemaBuilder.
 */
package unnamed;

public final class SchemaMessageNestedAdapter implements Acceptor {
    public static final SchemaMessageNestedAdapter INSTANCE = new SchemaMessageNestedAdapter();

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<SchemaMessage> type = SchemaMessage.class;
        Class<SchemaMessage> innerType = SchemaMessage.class;
        // The chain is built from the inside out: field(type, ArgDescriptor(1)) is tagged 2,
        // wrapped in field(innerType, …), tagged 3, then wrapped in the outer field. All three
        // levels use SchemaMessage.class.
        SchemaBuilder.register(SchemaBuilder.field(SchemaMessage.class, SchemaBuilder.tag(SchemaBuilder.field(innerType, SchemaBuilder.tag(SchemaBuilder.field(type, new ArgDescriptor(1)), 2)), 3)));
    }
}
