/*
 * Encoder that AppComponents.registerFactories registers for TimeoutRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class TimeoutRecordEncoder implements ValueSink {
    public static final TimeoutRecordEncoder INSTANCE = new TimeoutRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TimeoutRecord.class.cast(value);
    }
}
