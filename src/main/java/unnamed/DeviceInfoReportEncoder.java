/*
 * Encoder that RefineDictionary.registerMappers registers for DeviceInfoReport. The registration describes no
 * field of it, so a value is written as an empty message: the encoder only checks that it has
 * that class.
 */
package unnamed;

public final class DeviceInfoReportEncoder implements ValueSink {
    public static final DeviceInfoReportEncoder INSTANCE = new DeviceInfoReportEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DeviceInfoReport.class.cast(value);
    }
}
