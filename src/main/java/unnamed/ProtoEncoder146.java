/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage146. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder146 implements ValueSink {
    public static final ProtoEncoder146 INSTANCE = new ProtoEncoder146();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage146.class.cast(value);
    }
}
