/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage195. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder195 implements ValueSink {
    public static final ProtoEncoder195 INSTANCE = new ProtoEncoder195();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage195.class.cast(value);
    }
}
