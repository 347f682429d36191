/*
 * Encoder that ServiceRegistry.registerEncoders registers for Murmur3Hash. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProtoEncoder72 implements ValueSink {
    public static final ProtoEncoder72 INSTANCE = new ProtoEncoder72();

    @Override
    public final void accept(Object value, Object context) {
        Murmur3Hash.class.cast(value);
    }
}
