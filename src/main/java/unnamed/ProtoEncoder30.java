/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage30. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder30 implements ValueSink {
    public static final ProtoEncoder30 INSTANCE = new ProtoEncoder30();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage30.class.cast(value);
    }
}
