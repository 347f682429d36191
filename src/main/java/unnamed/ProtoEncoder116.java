/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage116. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder116 implements ValueSink {
    public static final ProtoEncoder116 INSTANCE = new ProtoEncoder116();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage116.class.cast(value);
    }
}
