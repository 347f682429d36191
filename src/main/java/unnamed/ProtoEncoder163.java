/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage163. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder163 implements ValueSink {
    public static final ProtoEncoder163 INSTANCE = new ProtoEncoder163();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage163.class.cast(value);
    }
}
