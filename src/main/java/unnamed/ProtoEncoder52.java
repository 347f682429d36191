/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage52. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder52 implements ValueSink {
    public static final ProtoEncoder52 INSTANCE = new ProtoEncoder52();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage52.class.cast(value);
    }
}
