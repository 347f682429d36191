/*
 * Holds one shared adapter whose class initializer registers an EncodedMessage schema: an
 * ArgDescriptor wrapped by SchemaBuilder.addField, labelled with setLabel, then wrapped by
 * addField again. Its accept method never returns normally.
 */
package unnamed;

public final class EncodedMessageTypeAdapter implements Acceptor
{
    public static final EncodedMessageTypeAdapter INSTANCE;
    
    static {
        INSTANCE = new EncodedMessageTypeAdapter();
        SchemaBuilder.register(SchemaBuilder.addField(EncodedMessage.class, SchemaBuilder.setLabel(SchemaBuilder.addField(EncodedMessage.class, new ArgDescriptor(1)), 2)));
    }
    
    // Rejects every value: null ends in a NullPointerException, anything else in a ClassCastException.
    @Override
    public final void accept(final Object value, final Object context) {
        if (value == null) {
            // The cast runs first, so a context of another type throws ClassCastException before
            // the null throw.
            final EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
