/*
 * Encoder that AppComponents.registerFactories registers for StatusRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class StatusRecordEncoder implements ValueSink {
    public static final StatusRecordEncoder INSTANCE = new StatusRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        StatusRecord.class.cast(value);
    }
}
