/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage15. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder15 implements ValueSink {
    public static final ProtoEncoder15 INSTANCE = new ProtoEncoder15();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage15.class.cast(value);
    }
}
