/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage59. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder59 implements ValueSink {
    public static final ProtoEncoder59 INSTANCE = new ProtoEncoder59();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage59.class.cast(value);
    }
}
