/*
 * Encoder that AppComponents.registerFactories registers for EventSourceRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class EventSourceRecordEncoder implements ValueSink {
    public static final EventSourceRecordEncoder INSTANCE = new EventSourceRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        EventSourceRecord.class.cast(value);
    }
}
