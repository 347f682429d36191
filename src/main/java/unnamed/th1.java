/*
 * Encoder that TypedFactory.registerMappings registers for b52. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class th1 implements ValueSink {
    public static final th1 a = new th1();

    @Override
    public final void accept(Object value, Object context) {
        b52.class.cast(value);
    }
}
