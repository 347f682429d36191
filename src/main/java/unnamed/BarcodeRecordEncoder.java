/*
 * Encoder that AppComponents.registerFactories registers for BarcodeRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class BarcodeRecordEncoder implements ValueSink {
    public static final BarcodeRecordEncoder INSTANCE = new BarcodeRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BarcodeRecord.class.cast(value);
    }
}
