/*
 * Encoder that TypedFactory.registerMappings registers for c51. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class mb1 implements ValueSink {
    public static final mb1 a = new mb1();

    @Override
    public final void accept(Object value, Object context) {
        c51.class.cast(value);
    }
}
