/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage138. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder138 implements ValueSink {
    public static final ProtoEncoder138 INSTANCE = new ProtoEncoder138();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage138.class.cast(value);
    }
}
