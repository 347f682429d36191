/*
 * Encoder that TypedFactory.registerMappings registers for k11. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class g81 implements ValueSink {
    public static final g81 a = new g81();

    @Override
    public final void accept(Object value, Object context) {
        k11.class.cast(value);
    }
}
