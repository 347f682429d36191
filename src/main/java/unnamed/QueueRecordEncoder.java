/*
 * Encoder that AppComponents.registerFactories registers for QueueRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class QueueRecordEncoder implements ValueSink {
    public static final QueueRecordEncoder INSTANCE = new QueueRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        QueueRecord.class.cast(value);
    }
}
