/*
 * Holds one shared adapter whose class initializer registers an EncodedMessage schema built from a
 * single addField around an ArgDescriptor. Its accept method never returns normally, whatever it
 * is given.
 */
package unnamed;

public final class EncodedMessageClassAdapter implements Acceptor
{
    public static final EncodedMessageClassAdapter INSTANCE;
    
    static {
        INSTANCE = new EncodedMessageClassAdapter();
        SchemaBuilder.register(SchemaBuilder.addField(EncodedMessage.class, new ArgDescriptor(1)));
    }
    
    // Rejects every value: null ends in a NullPointerException, anything else in a ClassCastException.
    @Override
    public final void accept(final Object value, final Object context) {
        if (value == null) {
            // The context cast comes first, so a context of another type throws ClassCastException
            // before the null throw.
            final EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
