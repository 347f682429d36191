/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage44. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder44 implements ValueSink {
    public static final ProtoEncoder44 INSTANCE = new ProtoEncoder44();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage44.class.cast(value);
    }
}
