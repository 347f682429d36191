/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage164. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder164 implements ValueSink {
    public static final ProtoEncoder164 INSTANCE = new ProtoEncoder164();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage164.class.cast(value);
    }
}
