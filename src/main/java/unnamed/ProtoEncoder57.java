/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage57. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder57 implements ValueSink {
    public static final ProtoEncoder57 INSTANCE = new ProtoEncoder57();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage57.class.cast(value);
    }
}
