/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage75. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder75 implements ValueSink {
    public static final ProtoEncoder75 INSTANCE = new ProtoEncoder75();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage75.class.cast(value);
    }
}
