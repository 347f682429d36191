/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage171. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder171 implements ValueSink {
    public static final ProtoEncoder171 INSTANCE = new ProtoEncoder171();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage171.class.cast(value);
    }
}
