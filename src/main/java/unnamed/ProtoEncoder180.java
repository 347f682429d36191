/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage180. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder180 implements ValueSink {
    public static final ProtoEncoder180 INSTANCE = new ProtoEncoder180();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage180.class.cast(value);
    }
}
