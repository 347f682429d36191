/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage25. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder25 implements ValueSink {
    public static final ProtoEncoder25 INSTANCE = new ProtoEncoder25();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage25.class.cast(value);
    }
}
