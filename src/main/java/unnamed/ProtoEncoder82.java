/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage82. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder82 implements ValueSink {
    public static final ProtoEncoder82 INSTANCE = new ProtoEncoder82();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage82.class.cast(value);
    }
}
