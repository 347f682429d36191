/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage24. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder24 implements ValueSink {
    public static final ProtoEncoder24 INSTANCE = new ProtoEncoder24();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage24.class.cast(value);
    }
}
