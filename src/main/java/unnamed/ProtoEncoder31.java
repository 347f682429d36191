/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage31. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder31 implements ValueSink {
    public static final ProtoEncoder31 INSTANCE = new ProtoEncoder31();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage31.class.cast(value);
    }
}
