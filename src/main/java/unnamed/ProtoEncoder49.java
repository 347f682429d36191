/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage49. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder49 implements ValueSink {
    public static final ProtoEncoder49 INSTANCE = new ProtoEncoder49();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage49.class.cast(value);
    }
}
