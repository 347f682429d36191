/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage130. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder130 implements ValueSink {
    public static final ProtoEncoder130 INSTANCE = new ProtoEncoder130();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage130.class.cast(value);
    }
}
