/*
 * Encoder that AppComponents.registerFactories registers for PipelineRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class PipelineRecordEncoder implements ValueSink {
    public static final PipelineRecordEncoder INSTANCE = new PipelineRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        PipelineRecord.class.cast(value);
    }
}
