/*
 * Encoder that AppComponents.registerFactories registers for BatchRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class BatchRecordEncoder implements ValueSink {
    public static final BatchRecordEncoder INSTANCE = new BatchRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BatchRecord.class.cast(value);
    }
}
