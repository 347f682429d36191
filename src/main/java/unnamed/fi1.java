/*
 * Encoder that TypedFactory.registerMappings registers for k52. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class fi1 implements ValueSink {
    public static final fi1 a = new fi1();

    @Override
    public final void accept(Object value, Object context) {
        k52.class.cast(value);
    }
}
