/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage133. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder133 implements ValueSink {
    public static final ProtoEncoder133 INSTANCE = new ProtoEncoder133();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage133.class.cast(value);
    }
}
