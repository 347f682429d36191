/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage84. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder84 implements ValueSink {
    public static final ProtoEncoder84 INSTANCE = new ProtoEncoder84();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage84.class.cast(value);
    }
}
