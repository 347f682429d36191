/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage108. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder108 implements ValueSink {
    public static final ProtoEncoder108 INSTANCE = new ProtoEncoder108();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage108.class.cast(value);
    }
}
