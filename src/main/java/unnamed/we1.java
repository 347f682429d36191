/*
 * Encoder that TypedFactory.registerMappings registers for z22. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class we1 implements ValueSink {
    public static final we1 a = new we1();

    @Override
    public final void accept(Object value, Object context) {
        z22.class.cast(value);
    }
}
