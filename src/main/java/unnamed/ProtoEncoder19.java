/*
 * Encoder that ServiceRegistry.registerEncoders registers for ModelOptions. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProtoEncoder19 implements ValueSink {
    public static final ProtoEncoder19 INSTANCE = new ProtoEncoder19();

    @Override
    public final void accept(Object value, Object context) {
        ModelOptions.class.cast(value);
    }
}
