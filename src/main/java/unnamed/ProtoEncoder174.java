/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage174. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder174 implements ValueSink {
    public static final ProtoEncoder174 INSTANCE = new ProtoEncoder174();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage174.class.cast(value);
    }
}
