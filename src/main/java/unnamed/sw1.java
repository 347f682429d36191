/*
 * Encoder that TypedFactory.registerMappings registers for lh2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class sw1 implements ValueSink {
    public static final sw1 a = new sw1();

    @Override
    public final void accept(Object value, Object context) {
        lh2.class.cast(value);
    }
}
