/*
 * Encoder that TypedFactory.registerMappings registers for v42. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class lh1 implements ValueSink {
    public static final lh1 a = new lh1();

    @Override
    public final void accept(Object value, Object context) {
        v42.class.cast(value);
    }
}
