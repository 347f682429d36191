/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage120. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder120 implements ValueSink {
    public static final ProtoEncoder120 INSTANCE = new ProtoEncoder120();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage120.class.cast(value);
    }
}
