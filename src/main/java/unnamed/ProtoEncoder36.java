/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage36. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder36 implements ValueSink {
    public static final ProtoEncoder36 INSTANCE = new ProtoEncoder36();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage36.class.cast(value);
    }
}
