/*
 * Encoder that ServiceRegistry.registerEncoders registers for SpeedTestPrefs. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProtoEncoder65 implements ValueSink {
    public static final ProtoEncoder65 INSTANCE = new ProtoEncoder65();

    @Override
    public final void accept(Object value, Object context) {
        SpeedTestPrefs.class.cast(value);
    }
}
