/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage43. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder43 implements ValueSink {
    public static final ProtoEncoder43 INSTANCE = new ProtoEncoder43();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage43.class.cast(value);
    }
}
