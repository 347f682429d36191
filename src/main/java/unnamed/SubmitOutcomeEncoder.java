/*
 * Encoder that RefineDictionary.registerMappers registers for SubmitOutcome. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class SubmitOutcomeEncoder implements ValueSink {
    public static final SubmitOutcomeEncoder INSTANCE = new SubmitOutcomeEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SubmitOutcome.class.cast(value);
    }
}
