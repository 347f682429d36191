/*
 * Encoder that ServiceRegistry.registerEncoders registers for ProtoMessage2. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProtoEncoder2 implements ValueSink {
    public static final ProtoEncoder2 INSTANCE = new ProtoEncoder2();

    @Override
    public final void accept(Object value, Object context) {
        ProtoMessage2.class.cast(value);
    }
}
