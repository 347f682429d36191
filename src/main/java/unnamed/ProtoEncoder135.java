/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage135. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder135 implements ValueSink {
    public static final ProtoEncoder135 INSTANCE = new ProtoEncoder135();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage135.class.cast(value);
    }
}
