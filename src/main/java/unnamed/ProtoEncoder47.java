/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage47. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder47 implements ValueSink {
    public static final ProtoEncoder47 INSTANCE = new ProtoEncoder47();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage47.class.cast(value);
    }
}
