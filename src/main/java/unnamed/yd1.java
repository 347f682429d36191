/*
 * Encoder that TypedFactory.registerMappings registers for f22. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class yd1 implements ValueSink {
    public static final yd1 a = new yd1();

    @Override
    public final void accept(Object value, Object context) {
        f22.class.cast(value);
    }
}
