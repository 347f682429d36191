/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage114. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder114 implements ValueSink {
    public static final ProtoEncoder114 INSTANCE = new ProtoEncoder114();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage114.class.cast(value);
    }
}
