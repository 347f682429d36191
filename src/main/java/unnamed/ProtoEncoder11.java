/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage11. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder11 implements ValueSink {
    public static final ProtoEncoder11 INSTANCE = new ProtoEncoder11();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage11.class.cast(value);
    }
}
