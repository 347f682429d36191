/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage10. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder10 implements ValueSink {
    public static final ProtoEncoder10 INSTANCE = new ProtoEncoder10();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage10.class.cast(value);
    }
}
