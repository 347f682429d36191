/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage58. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder58 implements ValueSink {
    public static final ProtoEncoder58 INSTANCE = new ProtoEncoder58();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage58.class.cast(value);
    }
}
