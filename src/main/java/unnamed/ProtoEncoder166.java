/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage166. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder166 implements ValueSink {
    public static final ProtoEncoder166 INSTANCE = new ProtoEncoder166();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage166.class.cast(value);
    }
}
