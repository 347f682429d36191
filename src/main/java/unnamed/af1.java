/*
 * Encoder that TypedFactory.registerMappings registers for d32. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class af1 implements ValueSink {
    public static final af1 a = new af1();

    @Override
    public final void accept(Object value, Object context) {
        d32.class.cast(value);
    }
}
