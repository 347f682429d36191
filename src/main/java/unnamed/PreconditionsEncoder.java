/*
 * Encoder that AppComponents.registerFactories registers for Preconditions. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class PreconditionsEncoder implements ValueSink {
    public static final PreconditionsEncoder INSTANCE = new PreconditionsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        Preconditions.class.cast(value);
    }
}
