/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage196. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder196 implements ValueSink {
    public static final ProtoEncoder196 INSTANCE = new ProtoEncoder196();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage196.class.cast(value);
    }
}
