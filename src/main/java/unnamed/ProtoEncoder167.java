/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage167. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder167 implements ValueSink {
    public static final ProtoEncoder167 INSTANCE = new ProtoEncoder167();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage167.class.cast(value);
    }
}
