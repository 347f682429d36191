/*
 * Singleton ValueSink tied to MessageDetails: class loading builds a two-level SchemaBuilder chain
 * once, and apply never writes any output.
 */
package unnamed;

public final class MessageDetailsEncoder implements ValueSink {

    public static final MessageDetailsEncoder INSTANCE;

    static {
        INSTANCE = new MessageDetailsEncoder();
        Class<MessageDetails> innerType = MessageDetails.class;
        // Inside out: ArgDescriptor(1) is bound to MessageDetails, given index 2, bound again and
        // finished.
        SchemaBuilder.finish(SchemaBuilder.bind(MessageDetails.class, SchemaBuilder.atIndex(SchemaBuilder.bind(innerType, new ArgDescriptor(1)), 2)));
    }

    // A null value fails with a NullPointerException, any other value with a ClassCastException.
    @Override
    public final void apply(Object value, Object output) {
        if (value == null) {
            ValueOutput target = (ValueOutput) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
