/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage186. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder186 implements ValueSink {
    public static final ProtoEncoder186 INSTANCE = new ProtoEncoder186();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage186.class.cast(value);
    }
}
