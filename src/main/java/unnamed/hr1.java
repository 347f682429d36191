/*
 * Encoder that TypedFactory.registerMappings registers for kd2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class hr1 implements ValueSink {
    public static final hr1 a = new hr1();

    @Override
    public final void accept(Object value, Object context) {
        kd2.class.cast(value);
    }
}
