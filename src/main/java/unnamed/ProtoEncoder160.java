/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage160. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder160 implements ValueSink {
    public static final ProtoEncoder160 INSTANCE = new ProtoEncoder160();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage160.class.cast(value);
    }
}
