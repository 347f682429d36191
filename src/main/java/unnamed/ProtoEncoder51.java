/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage51. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder51 implements ValueSink {
    public static final ProtoEncoder51 INSTANCE = new ProtoEncoder51();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage51.class.cast(value);
    }
}
