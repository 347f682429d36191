/*
 * Encoder that RefineDictionary.registerMappers registers for ThrowUtils. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ThrowUtilsEncoder implements ValueSink {
    public static final ThrowUtilsEncoder INSTANCE = new ThrowUtilsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ThrowUtils.class.cast(value);
    }
}
