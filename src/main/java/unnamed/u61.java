/*
 * Encoder that TypedFactory.registerMappings registers for f01. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class u61 implements ValueSink {
    public static final u61 a = new u61();

    @Override
    public final void accept(Object value, Object context) {
        f01.class.cast(value);
    }
}
