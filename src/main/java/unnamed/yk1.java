/*
 * Encoder that TypedFactory.registerMappings registers for h72. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class yk1 implements ValueSink {
    public static final yk1 a = new yk1();

    @Override
    public final void accept(Object value, Object context) {
        h72.class.cast(value);
    }
}
