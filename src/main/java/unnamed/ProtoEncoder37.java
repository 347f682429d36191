/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage37. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder37 implements ValueSink {
    public static final ProtoEncoder37 INSTANCE = new ProtoEncoder37();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage37.class.cast(value);
    }
}
