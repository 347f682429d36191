/*
 * Encoder that AppComponents.registerFactories registers for QuotaRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class QuotaRecordEncoder implements ValueSink {
    public static final QuotaRecordEncoder INSTANCE = new QuotaRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        QuotaRecord.class.cast(value);
    }
}
