/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage115. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder115 implements ValueSink {
    public static final ProtoEncoder115 INSTANCE = new ProtoEncoder115();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage115.class.cast(value);
    }
}
