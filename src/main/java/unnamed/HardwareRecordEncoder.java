/*
 * Encoder that AppComponents.registerFactories registers for HardwareRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class HardwareRecordEncoder implements ValueSink {
    public static final HardwareRecordEncoder INSTANCE = new HardwareRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        HardwareRecord.class.cast(value);
    }
}
