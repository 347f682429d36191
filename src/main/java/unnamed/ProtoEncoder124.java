/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage124. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder124 implements ValueSink {
    public static final ProtoEncoder124 INSTANCE = new ProtoEncoder124();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage124.class.cast(value);
    }
}
