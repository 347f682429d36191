/*
 * Encoder that TypedFactory.registerMappings registers for dk2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class h12 implements ValueSink {
    public static final h12 a = new h12();

    @Override
    public final void accept(Object value, Object context) {
        dk2.class.cast(value);
    }
}
