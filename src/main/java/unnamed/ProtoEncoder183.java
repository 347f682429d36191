/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage183. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder183 implements ValueSink {
    public static final ProtoEncoder183 INSTANCE = new ProtoEncoder183();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage183.class.cast(value);
    }
}
