/*
 * Encoder that TypedFactory.registerMappings registers for a72. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class mk1 implements ValueSink {
    public static final mk1 a = new mk1();

    @Override
    public final void accept(Object value, Object context) {
        a72.class.cast(value);
    }
}
