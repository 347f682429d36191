/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage29. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder29 implements ValueSink {
    public static final ProtoEncoder29 INSTANCE = new ProtoEncoder29();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage29.class.cast(value);
    }
}
