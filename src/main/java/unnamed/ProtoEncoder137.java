/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage137. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder137 implements ValueSink {
    public static final ProtoEncoder137 INSTANCE = new ProtoEncoder137();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage137.class.cast(value);
    }
}
