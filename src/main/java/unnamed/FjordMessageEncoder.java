/*
 * Encoder that RefineDictionary.registerMappers registers for FjordMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class FjordMessageEncoder implements ValueSink {
    public static final FjordMessageEncoder INSTANCE = new FjordMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FjordMessage.class.cast(value);
    }
}
