/*
 * Encoder that TypedFactory.registerMappings registers for z32. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class gg1 implements ValueSink {
    public static final gg1 a = new gg1();

    @Override
    public final void accept(Object value, Object context) {
        z32.class.cast(value);
    }
}
