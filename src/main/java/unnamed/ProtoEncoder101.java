/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage101. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder101 implements ValueSink {
    public static final ProtoEncoder101 INSTANCE = new ProtoEncoder101();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage101.class.cast(value);
    }
}
