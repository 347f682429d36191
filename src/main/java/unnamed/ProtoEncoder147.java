/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage147. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder147 implements ValueSink {
    public static final ProtoEncoder147 INSTANCE = new ProtoEncoder147();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage147.class.cast(value);
    }
}
