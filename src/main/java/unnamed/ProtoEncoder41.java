/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage41. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder41 implements ValueSink {
    public static final ProtoEncoder41 INSTANCE = new ProtoEncoder41();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage41.class.cast(value);
    }
}
