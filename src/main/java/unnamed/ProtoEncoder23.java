/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage23. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder23 implements ValueSink {
    public static final ProtoEncoder23 INSTANCE = new ProtoEncoder23();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage23.class.cast(value);
    }
}
