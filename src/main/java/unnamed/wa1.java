/*
 * Encoder that TypedFactory.registerMappings registers for m41. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class wa1 implements ValueSink {
    public static final wa1 a = new wa1();

    @Override
    public final void accept(Object value, Object context) {
        m41.class.cast(value);
    }
}
