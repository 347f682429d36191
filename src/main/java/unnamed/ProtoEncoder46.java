/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage46. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder46 implements ValueSink {
    public static final ProtoEncoder46 INSTANCE = new ProtoEncoder46();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage46.class.cast(value);
    }
}
