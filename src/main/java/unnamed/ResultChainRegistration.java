/*
 * Registers a six-level nested ResultAnnotation schema with BoolRule(1) at its core when the class
 * loads. It has the same shape as the three-level ResultRegistration, three levels deeper. Using
 * INSTANCE runs the registration, and apply throws whatever it is given.
 */
package unnamed;

public final class ResultChainRegistration implements ValueSink {
    public static final ResultChainRegistration INSTANCE = new ResultChainRegistration();

    static {
        // The nesting reads inside out: BoolRule(1) sits at depth 1, then levelResult numbers 2 to
        // 6 go outward, and depth 6 is what register receives.
        SchemaBuilder.register(
            SchemaBuilder.nestResult(ResultAnnotation.class, 
                SchemaBuilder.levelResult(SchemaBuilder.nestResult(ResultAnnotation.class,
                    SchemaBuilder.levelResult(SchemaBuilder.nestResult(ResultAnnotation.class,
                        SchemaBuilder.levelResult(SchemaBuilder.nestResult(ResultAnnotation.class,
                            SchemaBuilder.levelResult(SchemaBuilder.nestResult(ResultAnnotation.class,
                                SchemaBuilder.levelResult(
                                    SchemaBuilder.nestResult(ResultAnnotation.class, new BoolRule(1)),
                                    2)), 
                                3)), 
                            4)), 
                        5)), 
                    6)));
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
