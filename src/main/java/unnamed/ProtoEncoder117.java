/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage117. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder117 implements ValueSink {
    public static final ProtoEncoder117 INSTANCE = new ProtoEncoder117();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage117.class.cast(value);
    }
}
