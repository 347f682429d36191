/*
 * Encoder that TypedFactory.registerMappings registers for dh2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class gw1 implements ValueSink {
    public static final gw1 a = new gw1();

    @Override
    public final void accept(Object value, Object context) {
        dh2.class.cast(value);
    }
}
