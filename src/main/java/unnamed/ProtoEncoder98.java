/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage98. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder98 implements ValueSink {
    public static final ProtoEncoder98 INSTANCE = new ProtoEncoder98();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage98.class.cast(value);
    }
}
