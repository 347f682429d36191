/*
 * Encoder that TypedFactory.registerMappings registers for mb2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class zo1 implements ValueSink {
    public static final zo1 a = new zo1();

    @Override
    public final void accept(Object value, Object context) {
        mb2.class.cast(value);
    }
}
