/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage60. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder60 implements ValueSink {
    public static final ProtoEncoder60 INSTANCE = new ProtoEncoder60();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage60.class.cast(value);
    }
}
