/*
 * Encoder that AppComponents.registerFactories registers for ArrayUtils. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class ArrayUtilsEncoder implements ValueSink {
    public static final ArrayUtilsEncoder INSTANCE = new ArrayUtilsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ArrayUtils.class.cast(value);
    }
}
