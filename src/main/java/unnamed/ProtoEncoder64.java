/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage64. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder64 implements ValueSink {
    public static final ProtoEncoder64 INSTANCE = new ProtoEncoder64();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage64.class.cast(value);
    }
}
