/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage176. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder176 implements ValueSink {
    public static final ProtoEncoder176 INSTANCE = new ProtoEncoder176();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage176.class.cast(value);
    }
}
