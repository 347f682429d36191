/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage191. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder191 implements ValueSink {
    public static final ProtoEncoder191 INSTANCE = new ProtoEncoder191();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage191.class.cast(value);
    }
}
