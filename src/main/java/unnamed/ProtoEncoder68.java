/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage68. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder68 implements ValueSink {
    public static final ProtoEncoder68 INSTANCE = new ProtoEncoder68();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage68.class.cast(value);
    }
}
