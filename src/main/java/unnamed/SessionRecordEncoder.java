/*
 * Encoder that AppComponents.registerFactories registers for SessionRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class SessionRecordEncoder implements ValueSink {
    public static final SessionRecordEncoder INSTANCE = new SessionRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SessionRecord.class.cast(value);
    }
}
