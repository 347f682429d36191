/*
 * Encoder that TypedFactory.registerMappings registers for ua2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class fo1 implements ValueSink {
    public static final fo1 a = new fo1();

    @Override
    public final void accept(Object value, Object context) {
        ua2.class.cast(value);
    }
}
