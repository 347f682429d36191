/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage162. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder162 implements ValueSink {
    public static final ProtoEncoder162 INSTANCE = new ProtoEncoder162();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage162.class.cast(value);
    }
}
