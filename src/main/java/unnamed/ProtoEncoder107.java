/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage107. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ProtoEncoder107 implements ValueSink {
    public static final ProtoEncoder107 INSTANCE = new ProtoEncoder107();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage107.class.cast(value);
    }
}
