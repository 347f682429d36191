/*
 * Encoder that AppComponents.registerFactories registers for TimingRecord. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class TimingRecordEncoder implements ValueSink {
    public static final TimingRecordEncoder INSTANCE = new TimingRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        TimingRecord.class.cast(value);
    }
}
