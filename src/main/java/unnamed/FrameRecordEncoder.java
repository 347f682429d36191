/*
 * Encoder that AppComponents.registerFactories registers for FrameRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class FrameRecordEncoder implements ValueSink {
    public static final FrameRecordEncoder INSTANCE = new FrameRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FrameRecord.class.cast(value);
    }
}
