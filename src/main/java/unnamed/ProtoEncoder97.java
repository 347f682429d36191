/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage97. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder97 implements ValueSink {
    public static final ProtoEncoder97 INSTANCE = new ProtoEncoder97();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage97.class.cast(value);
    }
}
