/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage182. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder182 implements ValueSink {
    public static final ProtoEncoder182 INSTANCE = new ProtoEncoder182();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage182.class.cast(value);
    }
}
