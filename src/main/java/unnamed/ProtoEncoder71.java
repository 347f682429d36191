/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage71. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder71 implements ValueSink {
    public static final ProtoEncoder71 INSTANCE = new ProtoEncoder71();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage71.class.cast(value);
    }
}
