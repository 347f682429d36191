/*
 * Encoder that TypedFactory.registerMappings registers for s22. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class oe1 implements ValueSink {
    public static final oe1 a = new oe1();

    @Override
    public final void accept(Object value, Object context) {
        s22.class.cast(value);
    }
}
