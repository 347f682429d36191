/*
 * Encoder that RefineDictionary.registerMappers registers for MathUtil. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class MathUtilEncoder implements ValueSink {
    public static final MathUtilEncoder INSTANCE = new MathUtilEncoder();

    @Override
    public final void accept(Object value, Object context) {
        MathUtil.class.cast(value);
    }
}
