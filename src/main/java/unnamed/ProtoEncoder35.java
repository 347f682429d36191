/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage35. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder35 implements ValueSink {
    public static final ProtoEncoder35 INSTANCE = new ProtoEncoder35();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage35.class.cast(value);
    }
}
