/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage40. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder40 implements ValueSink {
    public static final ProtoEncoder40 INSTANCE = new ProtoEncoder40();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage40.class.cast(value);
    }
}
