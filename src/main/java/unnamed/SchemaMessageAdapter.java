/*
 * Holds a shared Acceptor instance. Loading the class registers, through SchemaBuilder, a
 * SchemaMessage field built around ArgDescriptor(1).
 */
package unnamed;

public final class SchemaMessageAdapter implements Acceptor {
    public static final SchemaMessageAdapter INSTANCE = new SchemaMessageAdapter();

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        SchemaBuilder.register(SchemaBuilder.field(SchemaMessage.class, new ArgDescriptor(1)));
    }
}
