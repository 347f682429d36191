/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage199. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder199 implements ValueSink {
    public static final ProtoEncoder199 INSTANCE = new ProtoEncoder199();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage199.class.cast(value);
    }
}
