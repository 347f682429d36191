/*
 * Provides a single shared encoder for ResultAnnotation whose class initializer builds a schema of
 * boolean fields, with boolean tags 2 through 5 nested around a BoolRule of 1; accept writes
 * nothing and fails for every input.
 */
package unnamed;

public final class ResultAnnotationEncoder implements Acceptor {
    public static final ResultAnnotationEncoder INSTANCE = new ResultAnnotationEncoder();

    static {
        // Runs once, on class initialization; the result is not kept.
        SchemaBuilder.build(SchemaBuilder.boolField(ResultAnnotation.class, SchemaBuilder.boolTag(SchemaBuilder.boolField(ResultAnnotation.class, SchemaBuilder.boolTag(SchemaBuilder.boolField(ResultAnnotation.class, SchemaBuilder.boolTag(SchemaBuilder.boolField(ResultAnnotation.class, SchemaBuilder.boolTag(SchemaBuilder.boolField(ResultAnnotation.class, new BoolRule(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object encoder) {
        // Every value fails: null throws a NullPointerException, anything else a ClassCastException.
        if (value == null) {
            EncoderContext ctx = (EncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
