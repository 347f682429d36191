/*
 * Encoder that TypedFactory.registerMappings registers for g11. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class u71 implements ValueSink {
    public static final u71 a = new u71();

    @Override
    public final void accept(Object value, Object context) {
        g11.class.cast(value);
    }
}
