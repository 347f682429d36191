/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage16. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder16 implements ValueSink {
    public static final ProtoEncoder16 INSTANCE = new ProtoEncoder16();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage16.class.cast(value);
    }
}
