/*
 * Registers a five-level nested schema for ErrorDetails, whose innermost node is
 * ConstantFactory(1), at class load, and exposes a single ValueSink instance. apply throws on
 * every input, so in the shown code the class's useful effect is the registration.
 */
package unnamed;

public final class DetailsRegistration implements ValueSink {
    public static final DetailsRegistration INSTANCE = new DetailsRegistration();

    static {
        // Each levelDetails call wraps the node below it and tags it with its depth, 2 through 5,
        // so the outermost node passed to register carries 5.
        SchemaBuilder.register(
            SchemaBuilder.nestDetails(ErrorDetails.class,
                SchemaBuilder.levelDetails(SchemaBuilder.nestDetails(ErrorDetails.class,
                    SchemaBuilder.levelDetails(SchemaBuilder.nestDetails(ErrorDetails.class,
                        SchemaBuilder.levelDetails(SchemaBuilder.nestDetails(ErrorDetails.class,
                            SchemaBuilder.levelDetails(
                                SchemaBuilder.nestDetails(ErrorDetails.class, new ConstantFactory(1)),
                                2)),
                            3)),
                        4)),
                    5)));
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
