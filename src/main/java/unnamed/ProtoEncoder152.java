/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage152. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder152 implements ValueSink {
    public static final ProtoEncoder152 INSTANCE = new ProtoEncoder152();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage152.class.cast(value);
    }
}
