/*
 * Encoder that ServiceRegistry.registerEncoders registers for Checks. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProtoEncoder74 implements ValueSink {
    public static final ProtoEncoder74 INSTANCE = new ProtoEncoder74();

    @Override
    public final void accept(Object value, Object context) {
        Checks.class.cast(value);
    }
}
