/*
 * Registers a six-level nested schema for EncodedMessage once, when the class is first loaded, and
 * exposes one shared ValueSink instance. The static block runs during class initialization, so the
 * first use of INSTANCE triggers the registration. apply never returns normally: every path ends
 * in an exception.
 */
package unnamed;

public final class MessageRegistration implements ValueSink {
    public static final MessageRegistration INSTANCE = new MessageRegistration();

    static {
        // The schema is built from the inside out: the innermost node wraps ArgDescriptor(1), and
        // each levelMessage call adds the next depth, numbered 2 up to 6 at the outermost node
        // passed to register.
        SchemaBuilder.register(
            SchemaBuilder.nestMessage(EncodedMessage.class,
                SchemaBuilder.levelMessage(SchemaBuilder.nestMessage(EncodedMessage.class,
                    SchemaBuilder.levelMessage(SchemaBuilder.nestMessage(EncodedMessage.class,
                        SchemaBuilder.levelMessage(SchemaBuilder.nestMessage(EncodedMessage.class,
                            SchemaBuilder.levelMessage(SchemaBuilder.nestMessage(EncodedMessage.class,
                                SchemaBuilder.levelMessage(
                                    SchemaBuilder.nestMessage(EncodedMessage.class, new ArgDescriptor(1)),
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
