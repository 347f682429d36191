/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage53. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder53 implements ValueSink {
    public static final ProtoEncoder53 INSTANCE = new ProtoEncoder53();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage53.class.cast(value);
    }
}
