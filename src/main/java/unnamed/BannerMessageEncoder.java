/*
 * Encoder that RefineDictionary.registerMappers registers for BannerMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class BannerMessageEncoder implements ValueSink {
    public static final BannerMessageEncoder INSTANCE = new BannerMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BannerMessage.class.cast(value);
    }
}
