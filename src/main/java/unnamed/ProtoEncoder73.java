/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage73. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder73 implements ValueSink {
    public static final ProtoEncoder73 INSTANCE = new ProtoEncoder73();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage73.class.cast(value);
    }
}
