/*
 * Encoder that TypedFactory.registerMappings registers for tf2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ou1 implements ValueSink {
    public static final ou1 a = new ou1();

    @Override
    public final void accept(Object value, Object context) {
        tf2.class.cast(value);
    }
}
