/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage85. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder85 implements ValueSink {
    public static final ProtoEncoder85 INSTANCE = new ProtoEncoder85();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage85.class.cast(value);
    }
}
