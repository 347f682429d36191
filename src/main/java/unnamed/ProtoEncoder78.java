/*
 * Encoder that ServiceRegistry.registerEncoders registers for HashMixer. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProtoEncoder78 implements ValueSink {
    public static final ProtoEncoder78 INSTANCE = new ProtoEncoder78();

    @Override
    public final void accept(Object value, Object context) {
        HashMixer.class.cast(value);
    }
}
