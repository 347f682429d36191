/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage63. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder63 implements ValueSink {
    public static final ProtoEncoder63 INSTANCE = new ProtoEncoder63();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage63.class.cast(value);
    }
}
