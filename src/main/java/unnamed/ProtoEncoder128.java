/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage128. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder128 implements ValueSink {
    public static final ProtoEncoder128 INSTANCE = new ProtoEncoder128();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage128.class.cast(value);
    }
}
