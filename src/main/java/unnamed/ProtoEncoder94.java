/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage94. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder94 implements ValueSink {
    public static final ProtoEncoder94 INSTANCE = new ProtoEncoder94();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage94.class.cast(value);
    }
}
