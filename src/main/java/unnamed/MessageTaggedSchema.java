/*
 * Singleton acceptor that builds a two-level schema at class load: descriptor 1, typed
 * TaggedMessage, tagged 2, typed again, finished. accept throws on every call.
 */
package unnamed;

public final class MessageTaggedSchema implements Acceptor {
    public static final MessageTaggedSchema INSTANCE = new MessageTaggedSchema();

    static {
        SchemaBuilder.finish(SchemaBuilder.withMessageType(TaggedMessage.class, SchemaBuilder.tagMessage(SchemaBuilder.withMessageType(TaggedMessage.class, new TaggedArgDescriptor(1)), 2)));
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
