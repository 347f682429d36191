/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage139. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder139 implements ValueSink {
    public static final ProtoEncoder139 INSTANCE = new ProtoEncoder139();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage139.class.cast(value);
    }
}
