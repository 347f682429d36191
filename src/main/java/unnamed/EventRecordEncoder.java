/*
 * Encoder that AppComponents.registerFactories registers for EventRecord. The registration describes no field of it,
 * so a value is written as an empty message: the encoder only checks that it has that class.
 */
package unnamed;

public final class EventRecordEncoder implements ValueSink {
    public static final EventRecordEncoder INSTANCE = new EventRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        EventRecord.class.cast(value);
    }
}
