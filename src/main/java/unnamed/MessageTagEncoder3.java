/*
 * Exposes one shared Acceptor instance and registers a layered MessageTag mapping when the class
 * loads.
 */
package unnamed;

public final class MessageTagEncoder3 implements Acceptor {
    public static final MessageTagEncoder3 INSTANCE = new MessageTagEncoder3();

    static {
        // Built inside out: ArgDescriptor(1) is mapped, then tagged 2, 3, 4 and 5 in turn, each
        // tagged layer rewrapped as a MessageTag mapping.
        SchemaBuilder.register(SchemaBuilder.mapping(MessageTag.class, SchemaBuilder.withTag(SchemaBuilder.mapping(MessageTag.class, SchemaBuilder.withTag(SchemaBuilder.mapping(MessageTag.class, SchemaBuilder.withTag(SchemaBuilder.mapping(MessageTag.class, SchemaBuilder.withTag(SchemaBuilder.mapping(MessageTag.class, new ArgDescriptor(1)), 2)), 3)), 4)), 5)));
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
