/*
 * Encoder that RefineDictionary.registerMappers registers for ProfileHolder. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ProfileHolderEncoder implements ValueSink {
    public static final ProfileHolderEncoder INSTANCE = new ProfileHolderEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ProfileHolder.class.cast(value);
    }
}
