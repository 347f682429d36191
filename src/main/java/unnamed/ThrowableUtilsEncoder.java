/*
 * Encoder that AppComponents.registerFactories registers for ThrowableUtils. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ThrowableUtilsEncoder implements ValueSink {
    public static final ThrowableUtilsEncoder INSTANCE = new ThrowableUtilsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ThrowableUtils.class.cast(value);
    }
}
