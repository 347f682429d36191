/*
 * Encoder that AppComponents.registerFactories registers for EventContextRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class EventContextRecordEncoder implements ValueSink {
    public static final EventContextRecordEncoder INSTANCE = new EventContextRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        EventContextRecord.class.cast(value);
    }
}
