/*
 * Encoder that AppComponents.registerFactories registers for VariantRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class VariantRecordEncoder implements ValueSink {
    public static final VariantRecordEncoder INSTANCE = new VariantRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        VariantRecord.class.cast(value);
    }
}
