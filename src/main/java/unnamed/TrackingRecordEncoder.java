/*
 * Encoder that AppComponents.registerFactories registers for TrackingRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class TrackingRecordEncoder implements ValueSink {
    public static final TrackingRecordEncoder INSTANCE = new TrackingRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TrackingRecord.class.cast(value);
    }
}
