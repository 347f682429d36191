/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage198. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder198 implements ValueSink {
    public static final ProtoEncoder198 INSTANCE = new ProtoEncoder198();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage198.class.cast(value);
    }
}
