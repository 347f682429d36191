/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage185. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder185 implements ValueSink {
    public static final ProtoEncoder185 INSTANCE = new ProtoEncoder185();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage185.class.cast(value);
    }
}
