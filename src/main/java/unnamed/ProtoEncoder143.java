/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage143. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder143 implements ValueSink {
    public static final ProtoEncoder143 INSTANCE = new ProtoEncoder143();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage143.class.cast(value);
    }
}
