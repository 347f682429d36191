/*
 * Encoder that RefineDictionary.registerMappers registers for BitmapSplitUtils. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BitmapSplitUtilsEncoder implements ValueSink {
    public static final BitmapSplitUtilsEncoder INSTANCE = new BitmapSplitUtilsEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BitmapSplitUtils.class.cast(value);
    }
}
