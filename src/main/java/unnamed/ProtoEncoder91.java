/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage91. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder91 implements ValueSink {
    public static final ProtoEncoder91 INSTANCE = new ProtoEncoder91();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage91.class.cast(value);
    }
}
