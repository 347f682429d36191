/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage172. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder172 implements ValueSink {
    public static final ProtoEncoder172 INSTANCE = new ProtoEncoder172();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage172.class.cast(value);
    }
}
