/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage153. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder153 implements ValueSink {
    public static final ProtoEncoder153 INSTANCE = new ProtoEncoder153();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage153.class.cast(value);
    }
}
