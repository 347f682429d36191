/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage113. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder113 implements ValueSink {
    public static final ProtoEncoder113 INSTANCE = new ProtoEncoder113();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage113.class.cast(value);
    }
}
