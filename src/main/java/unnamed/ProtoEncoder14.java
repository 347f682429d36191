/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage14. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder14 implements ValueSink {
    public static final ProtoEncoder14 INSTANCE = new ProtoEncoder14();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage14.class.cast(value);
    }
}
