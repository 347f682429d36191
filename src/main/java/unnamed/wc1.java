/*
 * Encoder that TypedFactory.registerMappings registers for c61. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class wc1 implements ValueSink {
    public static final wc1 a = new wc1();

    @Override
    public final void accept(Object value, Object context) {
        c61.class.cast(value);
    }
}
