/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage102. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder102 implements ValueSink {
    public static final ProtoEncoder102 INSTANCE = new ProtoEncoder102();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage102.class.cast(value);
    }
}
