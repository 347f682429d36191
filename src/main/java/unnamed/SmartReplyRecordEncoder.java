/*
 * Encoder that AppComponents.registerFactories registers for SmartReplyRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class SmartReplyRecordEncoder implements ValueSink {
    public static final SmartReplyRecordEncoder INSTANCE = new SmartReplyRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SmartReplyRecord.class.cast(value);
    }
}
