/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage154. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder154 implements ValueSink {
    public static final ProtoEncoder154 INSTANCE = new ProtoEncoder154();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage154.class.cast(value);
    }
}
