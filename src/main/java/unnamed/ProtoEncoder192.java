/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage192. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder192 implements ValueSink {
    public static final ProtoEncoder192 INSTANCE = new ProtoEncoder192();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage192.class.cast(value);
    }
}
