/*
 * Holds one shared adapter whose class initializer registers a ResultAnnotation schema: a BoolRule
 * wrapped by addOptionalField, marked with setOptional, then wrapped by addOptionalField again.
 * Its accept method never returns normally.
 */
package unnamed;

public final class ResultAnnotationTypeAdapter implements Acceptor
{
    public static final ResultAnnotationTypeAdapter INSTANCE;
    
    static {
        INSTANCE = new ResultAnnotationTypeAdapter();
        SchemaBuilder.register(SchemaBuilder.addOptionalField(ResultAnnotation.class, SchemaBuilder.setOptional(SchemaBuilder.addOptionalField(ResultAnnotation.class, new BoolRule(1)), 2)));
    }
    
    // Rejects every value: null ends in a NullPointerException, anything else in a ClassCastException.
    @Override
    public final void accept(final Object value, final Object context) {
        if (value == null) {
            // The cast of context runs before the throw, so a context of another type fails with
            // ClassCastException first.
            final EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
