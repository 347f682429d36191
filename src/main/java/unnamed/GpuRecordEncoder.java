/*
 * Encoder that AppComponents.registerFactories registers for GpuRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class GpuRecordEncoder implements ValueSink {
    public static final GpuRecordEncoder INSTANCE = new GpuRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        GpuRecord.class.cast(value);
    }
}
