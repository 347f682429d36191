/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage161. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder161 implements ValueSink {
    public static final ProtoEncoder161 INSTANCE = new ProtoEncoder161();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage161.class.cast(value);
    }
}
