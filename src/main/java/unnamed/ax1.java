/*
 * Encoder that TypedFactory.registerMappings registers for oh2. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ax1 implements ValueSink {
    public static final ax1 a = new ax1();

    @Override
    public final void accept(Object value, Object context) {
        oh2.class.cast(value);
    }
}
