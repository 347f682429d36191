/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage86. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder86 implements ValueSink {
    public static final ProtoEncoder86 INSTANCE = new ProtoEncoder86();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage86.class.cast(value);
    }
}
