/*
 * Encoder that TypedFactory.registerMappings registers for la2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class on1 implements ValueSink {
    public static final on1 a = new on1();

    @Override
    public final void accept(Object value, Object context) {
        la2.class.cast(value);
    }
}
