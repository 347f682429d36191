/*
 * Builds a one-layer schema for DescribedMessage when the class loads and exposes one shared
 * instance whose accept method always throws.
 */
package unnamed;

public final class DescribedMessageRegistrar implements Acceptor {
    public static final DescribedMessageRegistrar INSTANCE;

    static {
        INSTANCE = new DescribedMessageRegistrar();
        SchemaBuilder.build(SchemaBuilder.withClass(DescribedMessage.class, new ArgDescriptor(1)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value ends in NullPointerException via throw null, and a non-null value ends in
        // ClassCastException.
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
