/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage187. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder187 implements ValueSink {
    public static final ProtoEncoder187 INSTANCE = new ProtoEncoder187();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage187.class.cast(value);
    }
}
