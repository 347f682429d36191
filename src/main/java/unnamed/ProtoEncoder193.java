/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage193. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder193 implements ValueSink {
    public static final ProtoEncoder193 INSTANCE = new ProtoEncoder193();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage193.class.cast(value);
    }
}
