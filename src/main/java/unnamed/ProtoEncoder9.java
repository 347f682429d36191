/*
 * Encoder that ServiceRegistry.registerEncoders registers for DraftState. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ProtoEncoder9 implements ValueSink {
    public static final ProtoEncoder9 INSTANCE = new ProtoEncoder9();

    @Override
    public final void accept(Object value, Object context) {
        DraftState.class.cast(value);
    }
}
