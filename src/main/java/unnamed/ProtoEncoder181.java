/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage181. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder181 implements ValueSink {
    public static final ProtoEncoder181 INSTANCE = new ProtoEncoder181();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage181.class.cast(value);
    }
}
