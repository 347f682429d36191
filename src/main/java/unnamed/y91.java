/*
 * Encoder that TypedFactory.registerMappings registers for o31. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class y91 implements ValueSink {
    public static final y91 a = new y91();

    @Override
    public final void accept(Object value, Object context) {
        o31.class.cast(value);
    }
}
