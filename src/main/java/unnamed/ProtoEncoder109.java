/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage109. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder109 implements ValueSink {
    public static final ProtoEncoder109 INSTANCE = new ProtoEncoder109();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage109.class.cast(value);
    }
}
