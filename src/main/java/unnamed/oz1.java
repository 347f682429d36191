/*
 * Encoder that TypedFactory.registerMappings registers for yi2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class oz1 implements ValueSink {
    public static final oz1 a = new oz1();

    @Override
    public final void accept(Object value, Object context) {
        yi2.class.cast(value);
    }
}
