/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage149. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder149 implements ValueSink {
    public static final ProtoEncoder149 INSTANCE = new ProtoEncoder149();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage149.class.cast(value);
    }
}
