/*
 * Encoder that RefineDictionary.registerMappers registers for FernMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class FernMessageEncoder implements ValueSink {
    public static final FernMessageEncoder INSTANCE = new FernMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FernMessage.class.cast(value);
    }
}
