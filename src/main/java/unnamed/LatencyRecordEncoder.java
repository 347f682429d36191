/*
 * Encoder that AppComponents.registerFactories registers for LatencyRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class LatencyRecordEncoder implements ValueSink {
    public static final LatencyRecordEncoder INSTANCE = new LatencyRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LatencyRecord.class.cast(value);
    }
}
