/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage8. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder8 implements ValueSink {
    public static final ProtoEncoder8 INSTANCE = new ProtoEncoder8();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage8.class.cast(value);
    }
}
