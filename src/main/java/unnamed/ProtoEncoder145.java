/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage145. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder145 implements ValueSink {
    public static final ProtoEncoder145 INSTANCE = new ProtoEncoder145();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage145.class.cast(value);
    }
}
