/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage127. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder127 implements ValueSink {
    public static final ProtoEncoder127 INSTANCE = new ProtoEncoder127();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage127.class.cast(value);
    }
}
