/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage54. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder54 implements ValueSink {
    public static final ProtoEncoder54 INSTANCE = new ProtoEncoder54();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage54.class.cast(value);
    }
}
