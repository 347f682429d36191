/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage100. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder100 implements ValueSink {
    public static final ProtoEncoder100 INSTANCE = new ProtoEncoder100();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage100.class.cast(value);
    }
}
