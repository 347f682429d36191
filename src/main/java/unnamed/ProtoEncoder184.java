/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage184. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder184 implements ValueSink {
    public static final ProtoEncoder184 INSTANCE = new ProtoEncoder184();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage184.class.cast(value);
    }
}
