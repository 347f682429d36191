/*
 * Encoder that TypedFactory.registerMappings registers for s11. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class o81 implements ValueSink {
    public static final o81 a = new o81();

    @Override
    public final void accept(Object value, Object context) {
        s11.class.cast(value);
    }
}
