/*
 * Encoder that TypedFactory.registerMappings registers for s52. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class zi1 implements ValueSink {
    public static final zi1 a = new zi1();

    @Override
    public final void accept(Object value, Object context) {
        s52.class.cast(value);
    }
}
