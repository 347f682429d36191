/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage69. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder69 implements ValueSink {
    public static final ProtoEncoder69 INSTANCE = new ProtoEncoder69();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage69.class.cast(value);
    }
}
