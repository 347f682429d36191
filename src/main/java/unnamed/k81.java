/*
 * Encoder that TypedFactory.registerMappings registers for w11. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class k81 implements ValueSink {
    public static final k81 a = new k81();

    @Override
    public final void accept(Object value, Object context) {
        w11.class.cast(value);
    }
}
