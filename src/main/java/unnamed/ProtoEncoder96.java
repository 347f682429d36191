/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage96. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder96 implements ValueSink {
    public static final ProtoEncoder96 INSTANCE = new ProtoEncoder96();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage96.class.cast(value);
    }
}
