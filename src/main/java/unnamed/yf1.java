/*
 * Encoder that TypedFactory.registerMappings registers for u32. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class yf1 implements ValueSink {
    public static final yf1 a = new yf1();

    @Override
    public final void accept(Object value, Object context) {
        u32.class.cast(value);
    }
}
