/*
 * Encoder that RefineDictionary.registerMappers registers for ReportOutcome. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class ReportOutcomeEncoder implements ValueSink {
    public static final ReportOutcomeEncoder INSTANCE = new ReportOutcomeEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ReportOutcome.class.cast(value);
    }
}
