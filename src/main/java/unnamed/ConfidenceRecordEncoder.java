/*
 * Encoder that AppComponents.registerFactories registers for ConfidenceRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ConfidenceRecordEncoder implements ValueSink {
    public static final ConfidenceRecordEncoder INSTANCE = new ConfidenceRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ConfidenceRecord.class.cast(value);
    }
}
