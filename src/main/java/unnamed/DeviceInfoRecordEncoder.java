/*
 * Encoder that AppComponents.registerFactories registers for DeviceInfoRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class DeviceInfoRecordEncoder implements ValueSink {
    public static final DeviceInfoRecordEncoder INSTANCE = new DeviceInfoRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DeviceInfoRecord.class.cast(value);
    }
}
