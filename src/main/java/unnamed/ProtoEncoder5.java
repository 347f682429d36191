/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage5. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder5 implements ValueSink {
    public static final ProtoEncoder5 INSTANCE = new ProtoEncoder5();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage5.class.cast(value);
    }
}
