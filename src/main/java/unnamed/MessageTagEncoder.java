/*
 * Exposes one shared Acceptor instance and, on class load, registers a MessageTag mapping built
 * from ArgDescriptor(1) and tagged with 2.
 */
package unnamed;

public final class MessageTagEncoder implements Acceptor {
    public static final MessageTagEncoder INSTANCE = new MessageTagEncoder();

    static {
        SchemaBuilder.register(SchemaBuilder.mapping(MessageTag.class, SchemaBuilder.withTag(SchemaBuilder.mapping(MessageTag.class, new ArgDescriptor(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object objectEncoderContext) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
