/*
 * Singleton acceptor whose class load builds a message schema with SchemaBuilder.
 * TaggedArgDescriptor 1 is wrapped four levels deep, alternating the TaggedMessage type with tags
 * 2, 3 and 4, then finished. accept throws for every input, NullPointerException on null.
 */
package unnamed;

public final class MessageNestedSchema implements Acceptor {
    public static final MessageNestedSchema INSTANCE = new MessageNestedSchema();

    static {
        SchemaBuilder.finish(SchemaBuilder.withMessageType(TaggedMessage.class, SchemaBuilder.tagMessage(SchemaBuilder.withMessageType(TaggedMessage.class, SchemaBuilder.tagMessage(SchemaBuilder.withMessageType(TaggedMessage.class, SchemaBuilder.tagMessage(SchemaBuilder.withMessageType(TaggedMessage.class, new TaggedArgDescriptor(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.Acceptor
    public final void accept(Object message, Object context) {
        if (message == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
