/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage148. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder148 implements ValueSink {
    public static final ProtoEncoder148 INSTANCE = new ProtoEncoder148();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage148.class.cast(value);
    }
}
