/*
 * Encoder that AppComponents.registerFactories registers for StrokeRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class StrokeRecordEncoder implements ValueSink {
    public static final StrokeRecordEncoder INSTANCE = new StrokeRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        StrokeRecord.class.cast(value);
    }
}
