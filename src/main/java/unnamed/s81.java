/*
 * Encoder that TypedFactory.registerMappings registers for e21. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class s81 implements ValueSink {
    public static final s81 a = new s81();

    @Override
    public final void accept(Object value, Object context) {
        e21.class.cast(value);
    }
}
