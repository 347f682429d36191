/*
 * Encoder that AppComponents.registerFactories registers for UsageRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class UsageRecordEncoder implements ValueSink {
    public static final UsageRecordEncoder INSTANCE = new UsageRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        UsageRecord.class.cast(value);
    }
}
