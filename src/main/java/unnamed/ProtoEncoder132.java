/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage132. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder132 implements ValueSink {
    public static final ProtoEncoder132 INSTANCE = new ProtoEncoder132();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage132.class.cast(value);
    }
}
