/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage4. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder4 implements ValueSink {
    public static final ProtoEncoder4 INSTANCE = new ProtoEncoder4();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage4.class.cast(value);
    }
}
