/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage131. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder131 implements ValueSink {
    public static final ProtoEncoder131 INSTANCE = new ProtoEncoder131();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage131.class.cast(value);
    }
}
