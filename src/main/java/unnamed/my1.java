/*
 * Encoder that TypedFactory.registerMappings registers for xk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class my1 implements ValueSink {
    public static final my1 a = new my1();

    @Override
    public final void accept(Object value, Object context) {
        xk2.class.cast(value);
    }
}
