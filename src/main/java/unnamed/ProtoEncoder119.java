/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage119. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder119 implements ValueSink {
    public static final ProtoEncoder119 INSTANCE = new ProtoEncoder119();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage119.class.cast(value);
    }
}
