/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage129. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder129 implements ValueSink {
    public static final ProtoEncoder129 INSTANCE = new ProtoEncoder129();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage129.class.cast(value);
    }
}
