/*
 * Holds one shared adapter whose class initializer registers an ErrorDetails schema: a
 * ConstantFactory wrapped by addEnumField, marked with setRepeated, then wrapped by addEnumField
 * again. Its accept method never returns normally.
 */
package unnamed;

public final class ErrorDetailsTypeAdapter implements Acceptor
{
    public static final ErrorDetailsTypeAdapter INSTANCE;
    
    static {
        INSTANCE = new ErrorDetailsTypeAdapter();
        SchemaBuilder.register(SchemaBuilder.addEnumField(ErrorDetails.class, SchemaBuilder.setRepeated(SchemaBuilder.addEnumField(ErrorDetails.class, new ConstantFactory(1)), 2)));
    }
    
    // Rejects every value: null ends in a NullPointerException, anything else in a ClassCastException.
    @Override
    public final void accept(final Object value, final Object context) {
        if (value == null) {
            // The cast of context happens first, so a context of another type raises
            // ClassCastException before the null throw.
            final EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
