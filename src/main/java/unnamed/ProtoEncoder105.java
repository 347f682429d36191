/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage105. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder105 implements ValueSink {
    public static final ProtoEncoder105 INSTANCE = new ProtoEncoder105();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage105.class.cast(value);
    }
}
