/*
 * Encoder that AppComponents.registerFactories registers for CpuRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class CpuRecordEncoder implements ValueSink {
    public static final CpuRecordEncoder INSTANCE = new CpuRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CpuRecord.class.cast(value);
    }
}
