/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage110. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder110 implements ValueSink {
    public static final ProtoEncoder110 INSTANCE = new ProtoEncoder110();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage110.class.cast(value);
    }
}
