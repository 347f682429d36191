/*
 * Registers a three-level nested schema for ResultAnnotation, rooted at BoolRule(1), on first
 * load, and offers one shared ValueSink instance whose apply always ends in an exception.
 */
package unnamed;

public final class ResultRegistration implements ValueSink {
    public static final ResultRegistration INSTANCE = new ResultRegistration();

    static {
        // Depth numbers grow outward: BoolRule(1) is innermost, then levels 2 and 3.
        SchemaBuilder.register(
            SchemaBuilder.nestResult(ResultAnnotation.class,
                SchemaBuilder.levelResult(SchemaBuilder.nestResult(ResultAnnotation.class,
                    SchemaBuilder.levelResult(
                        SchemaBuilder.nestResult(ResultAnnotation.class, new BoolRule(1)), 
                        2)), 
                    3)));
    }

    @Override
    public final void apply(Object value, Object consumer) {
        // Any non-null value fails the cast; a null value fails on first use.
        if (value == null) {
            EncodingContext encoderCtx = (EncodingContext) consumer;
            throw null;
        }
        throw new ClassCastException();
    }
}
