/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage189. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder189 implements ValueSink {
    public static final ProtoEncoder189 INSTANCE = new ProtoEncoder189();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage189.class.cast(value);
    }
}
