/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage55. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder55 implements ValueSink {
    public static final ProtoEncoder55 INSTANCE = new ProtoEncoder55();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage55.class.cast(value);
    }
}
