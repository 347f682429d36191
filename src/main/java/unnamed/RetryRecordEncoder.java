/*
 * Encoder that AppComponents.registerFactories registers for RetryRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class RetryRecordEncoder implements ValueSink {
    public static final RetryRecordEncoder INSTANCE = new RetryRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        RetryRecord.class.cast(value);
    }
}
