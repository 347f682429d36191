/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage159. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder159 implements ValueSink {
    public static final ProtoEncoder159 INSTANCE = new ProtoEncoder159();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage159.class.cast(value);
    }
}
