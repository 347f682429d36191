/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage165. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder165 implements ValueSink {
    public static final ProtoEncoder165 INSTANCE = new ProtoEncoder165();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage165.class.cast(value);
    }
}
