/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage70. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder70 implements ValueSink {
    public static final ProtoEncoder70 INSTANCE = new ProtoEncoder70();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage70.class.cast(value);
    }
}
