/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage22. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder22 implements ValueSink {
    public static final ProtoEncoder22 INSTANCE = new ProtoEncoder22();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage22.class.cast(value);
    }
}
