/*
 * Encoder that TypedFactory.registerMappings registers for x00. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class g71 implements ValueSink {
    public static final g71 a = new g71();

    @Override
    public final void accept(Object value, Object context) {
        x00.class.cast(value);
    }
}
