/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage168. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder168 implements ValueSink {
    public static final ProtoEncoder168 INSTANCE = new ProtoEncoder168();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage168.class.cast(value);
    }
}
