/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage106. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder106 implements ValueSink {
    public static final ProtoEncoder106 INSTANCE = new ProtoEncoder106();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage106.class.cast(value);
    }
}
