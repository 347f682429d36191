/*
 * A singleton ValueSink whose class initializer installs a SchemaBuilder registration chain for
 * ErrorDetails.
 */
package unnamed;

public final class ErrorDetailsValueSink implements ValueSink {
    public static final ErrorDetailsValueSink INSTANCE;

    @Override
    public final void accept(Object value, Object ectx) {
        if (value == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) ectx;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        ErrorDetailsValueSink instance = new ErrorDetailsValueSink();
        INSTANCE = instance;
        Class<ErrorDetails> cls = ErrorDetails.class;
        Class<ErrorDetails> cls1 = ErrorDetails.class;
        Class<ErrorDetails> cls2 = ErrorDetails.class;
        Class<ErrorDetails> cls3 = ErrorDetails.class;
        // The chain is built inside out: it starts by registering a ConstantFactory(1), then wraps
        // it with indices 2, 3, 4 and 5, registering ErrorDetails again after each, for five
        // registrations in all before install.
        SchemaBuilder.install(SchemaBuilder.register(ErrorDetails.class, SchemaBuilder.withIndex(SchemaBuilder.register(cls3, SchemaBuilder.withIndex(SchemaBuilder.register(cls2, SchemaBuilder.withIndex(SchemaBuilder.register(cls1, SchemaBuilder.withIndex(SchemaBuilder.register(cls, new ConstantFactory(1)), 2)), 3)), 4)), 5)));
    }
}
