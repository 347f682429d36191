/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage140. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder140 implements ValueSink {
    public static final ProtoEncoder140 INSTANCE = new ProtoEncoder140();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage140.class.cast(value);
    }
}
