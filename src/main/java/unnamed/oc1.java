/*
 * Encoder that TypedFactory.registerMappings registers for z51. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class oc1 implements ValueSink {
    public static final oc1 a = new oc1();

    @Override
    public final void accept(Object value, Object context) {
        z51.class.cast(value);
    }
}
