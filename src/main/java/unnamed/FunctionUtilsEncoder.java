/*
 * Encoder that RefineDictionary.registerMappers registers for FunctionUtils. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class FunctionUtilsEncoder implements ValueSink {
    public static final FunctionUtilsEncoder INSTANCE = new FunctionUtilsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FunctionUtils.class.cast(value);
    }
}
