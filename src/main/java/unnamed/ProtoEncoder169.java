/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage169. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder169 implements ValueSink {
    public static final ProtoEncoder169 INSTANCE = new ProtoEncoder169();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage169.class.cast(value);
    }
}
