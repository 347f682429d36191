/*
 * Encoder that TypedFactory.registerMappings registers for y42. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ph1 implements ValueSink {
    public static final ph1 a = new ph1();

    @Override
    public final void accept(Object value, Object context) {
        y42.class.cast(value);
    }
}
