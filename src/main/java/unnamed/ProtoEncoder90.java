/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage90. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder90 implements ValueSink {
    public static final ProtoEncoder90 INSTANCE = new ProtoEncoder90();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage90.class.cast(value);
    }
}
