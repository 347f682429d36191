/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage17. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder17 implements ValueSink {
    public static final ProtoEncoder17 INSTANCE = new ProtoEncoder17();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage17.class.cast(value);
    }
}
