/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage177. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder177 implements ValueSink {
    public static final ProtoEncoder177 INSTANCE = new ProtoEncoder177();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage177.class.cast(value);
    }
}
