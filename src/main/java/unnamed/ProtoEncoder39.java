/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage39. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder39 implements ValueSink {
    public static final ProtoEncoder39 INSTANCE = new ProtoEncoder39();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage39.class.cast(value);
    }
}
