/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage38. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder38 implements ValueSink {
    public static final ProtoEncoder38 INSTANCE = new ProtoEncoder38();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage38.class.cast(value);
    }
}
