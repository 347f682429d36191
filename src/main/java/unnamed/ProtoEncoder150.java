/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage150. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder150 implements ValueSink {
    public static final ProtoEncoder150 INSTANCE = new ProtoEncoder150();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage150.class.cast(value);
    }
}
