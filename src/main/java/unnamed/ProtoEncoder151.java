/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage151. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder151 implements ValueSink {
    public static final ProtoEncoder151 INSTANCE = new ProtoEncoder151();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage151.class.cast(value);
    }
}
