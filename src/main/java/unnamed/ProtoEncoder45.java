/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage45. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder45 implements ValueSink {
    public static final ProtoEncoder45 INSTANCE = new ProtoEncoder45();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage45.class.cast(value);
    }
}
