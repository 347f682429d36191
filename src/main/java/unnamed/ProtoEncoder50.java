/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage50. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder50 implements ValueSink {
    public static final ProtoEncoder50 INSTANCE = new ProtoEncoder50();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage50.class.cast(value);
    }
}
