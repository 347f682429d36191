/*
 * Encoder that AppComponents.registerFactories registers for Closeables2. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class Closeables2Encoder implements ValueSink {
    public static final Closeables2Encoder INSTANCE = new Closeables2Encoder();

    @Override
    public final void accept(Object value, Object context) {
        Closeables2.class.cast(value);
    }
}
