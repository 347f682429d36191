/*
 * Encoder that TypedFactory.registerMappings registers for x52. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class hj1 implements ValueSink {
    public static final hj1 a = new hj1();

    @Override
    public final void accept(Object value, Object context) {
        x52.class.cast(value);
    }
}
