/*
 * Encoder that AppComponents.registerFactories registers for TimeZoneRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class TimeZoneRecordEncoder implements ValueSink {
    public static final TimeZoneRecordEncoder INSTANCE = new TimeZoneRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TimeZoneRecord.class.cast(value);
    }
}
