/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage67. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder67 implements ValueSink {
    public static final ProtoEncoder67 INSTANCE = new ProtoEncoder67();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage67.class.cast(value);
    }
}
