/*
 * Encoder that AppComponents.registerFactories registers for QuantizationRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class QuantizationRecordEncoder implements ValueSink {
    public static final QuantizationRecordEncoder INSTANCE = new QuantizationRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        QuantizationRecord.class.cast(value);
    }
}
