/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage178. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder178 implements ValueSink {
    public static final ProtoEncoder178 INSTANCE = new ProtoEncoder178();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage178.class.cast(value);
    }
}
