/*
 * Encoder that TypedFactory.registerMappings registers for e32. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ef1 implements ValueSink {
    public static final ef1 a = new ef1();

    @Override
    public final void accept(Object value, Object context) {
        e32.class.cast(value);
    }
}
