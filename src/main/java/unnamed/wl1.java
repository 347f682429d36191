/*
 * Encoder that TypedFactory.registerMappings registers for g92. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class wl1 implements ValueSink {
    public static final wl1 a = new wl1();

    @Override
    public final void accept(Object value, Object context) {
        g92.class.cast(value);
    }
}
