/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage104. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder104 implements ValueSink {
    public static final ProtoEncoder104 INSTANCE = new ProtoEncoder104();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage104.class.cast(value);
    }
}
