/*
 * Encoder that TypedFactory.registerMappings registers for k72. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class cl1 implements ValueSink {
    public static final cl1 a = new cl1();

    @Override
    public final void accept(Object value, Object context) {
        k72.class.cast(value);
    }
}
