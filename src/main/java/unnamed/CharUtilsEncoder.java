/*
 * Encoder that AppComponents.registerFactories registers for CharUtils. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class CharUtilsEncoder implements ValueSink {
    public static final CharUtilsEncoder INSTANCE = new CharUtilsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CharUtils.class.cast(value);
    }
}
