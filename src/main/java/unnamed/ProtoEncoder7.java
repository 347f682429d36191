/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage7. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder7 implements ValueSink {
    public static final ProtoEncoder7 INSTANCE = new ProtoEncoder7();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage7.class.cast(value);
    }
}
