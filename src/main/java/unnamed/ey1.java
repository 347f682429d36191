/*
 * Encoder that TypedFactory.registerMappings registers for hi2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ey1 implements ValueSink {
    public static final ey1 a = new ey1();

    @Override
    public final void accept(Object value, Object context) {
        hi2.class.cast(value);
    }
}
