/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage1. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder1 implements ValueSink {
    public static final ProtoEncoder1 INSTANCE = new ProtoEncoder1();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage1.class.cast(value);
    }
}
