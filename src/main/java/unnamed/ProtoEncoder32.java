/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage32. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder32 implements ValueSink {
    public static final ProtoEncoder32 INSTANCE = new ProtoEncoder32();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage32.class.cast(value);
    }
}
