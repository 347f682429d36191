/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage93. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder93 implements ValueSink {
    public static final ProtoEncoder93 INSTANCE = new ProtoEncoder93();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage93.class.cast(value);
    }
}
