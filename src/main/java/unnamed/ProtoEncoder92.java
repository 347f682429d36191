/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage92. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder92 implements ValueSink {
    public static final ProtoEncoder92 INSTANCE = new ProtoEncoder92();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage92.class.cast(value);
    }
}
