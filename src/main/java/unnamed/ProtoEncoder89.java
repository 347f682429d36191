/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage89. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder89 implements ValueSink {
    public static final ProtoEncoder89 INSTANCE = new ProtoEncoder89();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage89.class.cast(value);
    }
}
