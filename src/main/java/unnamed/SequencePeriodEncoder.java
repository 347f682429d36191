/*
 * Encoder that RefineDictionary.registerMappers registers for SequencePeriod. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SequencePeriodEncoder implements ValueSink {
    public static final SequencePeriodEncoder INSTANCE = new SequencePeriodEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SequencePeriod.class.cast(value);
    }
}
