/*
 * Encoder that AppComponents.registerFactories registers for Closeables. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class CloseablesEncoder implements ValueSink {
    public static final CloseablesEncoder INSTANCE = new CloseablesEncoder();

    @Override
    public final void accept(Object value, Object context) {
        Closeables.class.cast(value);
    }
}
