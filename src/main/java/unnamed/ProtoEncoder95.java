/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage95. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder95 implements ValueSink {
    public static final ProtoEncoder95 INSTANCE = new ProtoEncoder95();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage95.class.cast(value);
    }
}
