/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage134. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder134 implements ValueSink {
    public static final ProtoEncoder134 INSTANCE = new ProtoEncoder134();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage134.class.cast(value);
    }
}
