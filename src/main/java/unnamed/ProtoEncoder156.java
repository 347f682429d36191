/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage156. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder156 implements ValueSink {
    public static final ProtoEncoder156 INSTANCE = new ProtoEncoder156();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage156.class.cast(value);
    }
}
