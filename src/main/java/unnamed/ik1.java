/*
 * Encoder that TypedFactory.registerMappings registers for x62. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ik1 implements ValueSink {
    public static final ik1 a = new ik1();

    @Override
    public final void accept(Object value, Object context) {
        x62.class.cast(value);
    }
}
