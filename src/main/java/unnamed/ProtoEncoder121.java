/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage121. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder121 implements ValueSink {
    public static final ProtoEncoder121 INSTANCE = new ProtoEncoder121();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage121.class.cast(value);
    }
}
