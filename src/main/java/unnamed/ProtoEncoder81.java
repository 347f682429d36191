/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage81. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder81 implements ValueSink {
    public static final ProtoEncoder81 INSTANCE = new ProtoEncoder81();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage81.class.cast(value);
    }
}
