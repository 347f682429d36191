/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage62. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder62 implements ValueSink {
    public static final ProtoEncoder62 INSTANCE = new ProtoEncoder62();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage62.class.cast(value);
    }
}
