/*
 * Encoder that TypedFactory.registerMappings registers for q72. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class kl1 implements ValueSink {
    public static final kl1 a = new kl1();

    @Override
    public final void accept(Object value, Object context) {
        q72.class.cast(value);
    }
}
