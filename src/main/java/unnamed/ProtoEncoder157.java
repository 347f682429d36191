/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage157. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder157 implements ValueSink {
    public static final ProtoEncoder157 INSTANCE = new ProtoEncoder157();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage157.class.cast(value);
    }
}
