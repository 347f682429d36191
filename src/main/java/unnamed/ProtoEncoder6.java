/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage6. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder6 implements ValueSink {
    public static final ProtoEncoder6 INSTANCE = new ProtoEncoder6();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage6.class.cast(value);
    }
}
