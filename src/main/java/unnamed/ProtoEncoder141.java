/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage141. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder141 implements ValueSink {
    public static final ProtoEncoder141 INSTANCE = new ProtoEncoder141();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage141.class.cast(value);
    }
}
