/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage188. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder188 implements ValueSink {
    public static final ProtoEncoder188 INSTANCE = new ProtoEncoder188();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage188.class.cast(value);
    }
}
