/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage21. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder21 implements ValueSink {
    public static final ProtoEncoder21 INSTANCE = new ProtoEncoder21();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage21.class.cast(value);
    }
}
