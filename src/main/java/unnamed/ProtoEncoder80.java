/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage80. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder80 implements ValueSink {
    public static final ProtoEncoder80 INSTANCE = new ProtoEncoder80();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage80.class.cast(value);
    }
}
