/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage34. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder34 implements ValueSink {
    public static final ProtoEncoder34 INSTANCE = new ProtoEncoder34();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage34.class.cast(value);
    }
}
