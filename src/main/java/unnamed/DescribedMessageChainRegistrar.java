/*
 * Builds a three-layer schema for DescribedMessage once, when the class loads, and exposes one
 * shared instance whose accept method never returns normally.
 */
package unnamed;

public final class DescribedMessageChainRegistrar implements Acceptor {
    public static final DescribedMessageChainRegistrar INSTANCE;

    static {
        INSTANCE = new DescribedMessageChainRegistrar();
        Class<DescribedMessage> messageType = DescribedMessage.class;
        Class<DescribedMessage> messageType2 = DescribedMessage.class;
        // Wraps ArgDescriptor(1) in three withClass layers for DescribedMessage, with the
        // innermost layer numbered 2, the middle one 3 and the outermost left unnumbered.
        SchemaBuilder.build(SchemaBuilder.withClass(DescribedMessage.class, SchemaBuilder.withNumber(SchemaBuilder.withClass(messageType2, SchemaBuilder.withNumber(SchemaBuilder.withClass(messageType, new ArgDescriptor(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value raises NullPointerException through throw null once the context is cast,
        // and any other value raises ClassCastException.
        if (value == null) {
            EncodingContext encodingContext = (EncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
