/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage111. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder111 implements ValueSink {
    public static final ProtoEncoder111 INSTANCE = new ProtoEncoder111();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage111.class.cast(value);
    }
}
