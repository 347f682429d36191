/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage27. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder27 implements ValueSink {
    public static final ProtoEncoder27 INSTANCE = new ProtoEncoder27();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage27.class.cast(value);
    }
}
