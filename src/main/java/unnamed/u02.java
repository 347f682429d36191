/*
 * Encoder that TypedFactory.registerMappings registers for uj2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class u02 implements ValueSink {
    public static final u02 a = new u02();

    @Override
    public final void accept(Object value, Object context) {
        uj2.class.cast(value);
    }
}
