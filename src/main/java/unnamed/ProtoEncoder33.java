/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage33. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder33 implements ValueSink {
    public static final ProtoEncoder33 INSTANCE = new ProtoEncoder33();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage33.class.cast(value);
    }
}
