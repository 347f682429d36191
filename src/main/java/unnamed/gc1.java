/*
 * Encoder that TypedFactory.registerMappings registers for s51. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class gc1 implements ValueSink {
    public static final gc1 a = new gc1();

    @Override
    public final void accept(Object value, Object context) {
        s51.class.cast(value);
    }
}
