/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage99. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder99 implements ValueSink {
    public static final ProtoEncoder99 INSTANCE = new ProtoEncoder99();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage99.class.cast(value);
    }
}
