/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage190. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder190 implements ValueSink {
    public static final ProtoEncoder190 INSTANCE = new ProtoEncoder190();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage190.class.cast(value);
    }
}
