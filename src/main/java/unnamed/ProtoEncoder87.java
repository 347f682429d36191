/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage87. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder87 implements ValueSink {
    public static final ProtoEncoder87 INSTANCE = new ProtoEncoder87();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage87.class.cast(value);
    }
}
