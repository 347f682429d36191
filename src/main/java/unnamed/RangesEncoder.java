/*
 * Encoder that RefineDictionary.registerMappers registers for Ranges. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class RangesEncoder implements ValueSink {
    public static final RangesEncoder INSTANCE = new RangesEncoder();

    @Override
    public final void accept(Object value, Object context) {
        Ranges.class.cast(value);
    }
}
