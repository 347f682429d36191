/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage28. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder28 implements ValueSink {
    public static final ProtoEncoder28 INSTANCE = new ProtoEncoder28();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage28.class.cast(value);
    }
}
