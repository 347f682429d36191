/*
 * Exposes one shared Acceptor instance and, on class load, registers the same MessageTag mapping
 * as MessageTagEncoder: ArgDescriptor(1) tagged with 2.
 */
package unnamed;

public final class MessageTagEncoder2 implements Acceptor {
    public static final MessageTagEncoder2 INSTANCE = new MessageTagEncoder2();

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
