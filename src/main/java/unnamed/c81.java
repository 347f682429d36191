/*
 * Encoder that TypedFactory.registerMappings registers for o11. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class c81 implements ValueSink {
    public static final c81 a = new c81();

    @Override
    public final void accept(Object value, Object context) {
        o11.class.cast(value);
    }
}
