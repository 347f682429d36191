/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage170. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder170 implements ValueSink {
    public static final ProtoEncoder170 INSTANCE = new ProtoEncoder170();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage170.class.cast(value);
    }
}
