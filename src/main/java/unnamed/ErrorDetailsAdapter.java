/*
 * Singleton adapter whose static initializer registers an ErrorDetails binding using the named
 * SchemaBuilder calls. The binding wraps, with 2, an inner binding built from a ConstantFactory.
 */
package unnamed;

public final class ErrorDetailsAdapter implements ValueSink {
    public static final ErrorDetailsAdapter INSTANCE = new ErrorDetailsAdapter();

    static {
        Class<ErrorDetails> cls = ErrorDetails.class;
        SchemaBuilder.register(SchemaBuilder.bindNamed(ErrorDetails.class, SchemaBuilder.wrapNamed(SchemaBuilder.bindNamed(cls, new ConstantFactory(1)), 2)));
    }

    @Override // unnamed.ValueSink
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
