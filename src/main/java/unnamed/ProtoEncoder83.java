/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage83. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder83 implements ValueSink {
    public static final ProtoEncoder83 INSTANCE = new ProtoEncoder83();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage83.class.cast(value);
    }
}
