/*
 * Encoder that TypedFactory.registerMappings registers for c42. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class kg1 implements ValueSink {
    public static final kg1 a = new kg1();

    @Override
    public final void accept(Object value, Object context) {
        c42.class.cast(value);
    }
}
