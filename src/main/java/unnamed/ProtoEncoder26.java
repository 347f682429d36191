/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage26. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder26 implements ValueSink {
    public static final ProtoEncoder26 INSTANCE = new ProtoEncoder26();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage26.class.cast(value);
    }
}
