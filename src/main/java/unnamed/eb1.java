/*
 * Encoder that TypedFactory.registerMappings registers for u41. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class eb1 implements ValueSink {
    public static final eb1 a = new eb1();

    @Override
    public final void accept(Object value, Object context) {
        u41.class.cast(value);
    }
}
