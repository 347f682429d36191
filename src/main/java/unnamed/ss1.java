/*
 * Encoder that TypedFactory.registerMappings registers for ie2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ss1 implements ValueSink {
    public static final ss1 a = new ss1();

    @Override
    public final void accept(Object value, Object context) {
        ie2.class.cast(value);
    }
}
