/*
 * Encoder that AppComponents.registerFactories registers for SegmentationRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class SegmentationRecordEncoder implements ValueSink {
    public static final SegmentationRecordEncoder INSTANCE = new SegmentationRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SegmentationRecord.class.cast(value);
    }
}
