/*
 * Encoder that AppComponents.registerFactories registers for SamplingRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class SamplingRecordEncoder implements ValueSink {
    public static final SamplingRecordEncoder INSTANCE = new SamplingRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SamplingRecord.class.cast(value);
    }
}
