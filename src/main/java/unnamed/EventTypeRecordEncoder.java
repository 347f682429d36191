/*
 * Encoder that AppComponents.registerFactories registers for EventTypeRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class EventTypeRecordEncoder implements ValueSink {
    public static final EventTypeRecordEncoder INSTANCE = new EventTypeRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        EventTypeRecord.class.cast(value);
    }
}
