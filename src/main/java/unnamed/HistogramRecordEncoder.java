/*
 * Encoder that AppComponents.registerFactories registers for HistogramRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class HistogramRecordEncoder implements ValueSink {
    public static final HistogramRecordEncoder INSTANCE = new HistogramRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HistogramRecord.class.cast(value);
    }
}
