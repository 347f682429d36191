/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage13. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder13 implements ValueSink {
    public static final ProtoEncoder13 INSTANCE = new ProtoEncoder13();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage13.class.cast(value);
    }
}
