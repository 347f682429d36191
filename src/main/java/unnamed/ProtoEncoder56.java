/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage56. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder56 implements ValueSink {
    public static final ProtoEncoder56 INSTANCE = new ProtoEncoder56();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage56.class.cast(value);
    }
}
