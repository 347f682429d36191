/*
 * Encoder that AppComponents.registerFactories registers for BillingRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class BillingRecordEncoder implements ValueSink {
    public static final BillingRecordEncoder INSTANCE = new BillingRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BillingRecord.class.cast(value);
    }
}
