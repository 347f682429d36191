/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage42. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder42 implements ValueSink {
    public static final ProtoEncoder42 INSTANCE = new ProtoEncoder42();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage42.class.cast(value);
    }
}
