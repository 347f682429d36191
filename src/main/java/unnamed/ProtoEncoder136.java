/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage136. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder136 implements ValueSink {
    public static final ProtoEncoder136 INSTANCE = new ProtoEncoder136();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage136.class.cast(value);
    }
}
