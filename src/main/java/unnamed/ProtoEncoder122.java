/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage122. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder122 implements ValueSink {
    public static final ProtoEncoder122 INSTANCE = new ProtoEncoder122();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage122.class.cast(value);
    }
}
