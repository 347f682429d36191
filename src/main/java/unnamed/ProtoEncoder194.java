/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage194. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder194 implements ValueSink {
    public static final ProtoEncoder194 INSTANCE = new ProtoEncoder194();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage194.class.cast(value);
    }
}
