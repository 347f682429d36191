/*
 * Encoder that AppComponents.registerFactories registers for BatteryRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class BatteryRecordEncoder implements ValueSink {
    public static final BatteryRecordEncoder INSTANCE = new BatteryRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BatteryRecord.class.cast(value);
    }
}
