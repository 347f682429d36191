/*
 * Encoder that RefineDictionary.registerMappers registers for TopazMessage. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class TopazMessageEncoder implements ValueSink {
    public static final TopazMessageEncoder INSTANCE = new TopazMessageEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TopazMessage.class.cast(value);
    }
}
