/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage61. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder61 implements ValueSink {
    public static final ProtoEncoder61 INSTANCE = new ProtoEncoder61();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage61.class.cast(value);
    }
}
