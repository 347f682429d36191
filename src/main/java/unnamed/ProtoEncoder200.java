/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage200. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder200 implements ValueSink {
    public static final ProtoEncoder200 INSTANCE = new ProtoEncoder200();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage200.class.cast(value);
    }
}
