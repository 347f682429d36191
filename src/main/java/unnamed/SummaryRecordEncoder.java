/*
 * Encoder that AppComponents.registerFactories registers for SummaryRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class SummaryRecordEncoder implements ValueSink {
    public static final SummaryRecordEncoder INSTANCE = new SummaryRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SummaryRecord.class.cast(value);
    }
}
