/*
 * Encoder that AppComponents.registerFactories registers for BarcodeFormatRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class BarcodeFormatRecordEncoder implements ValueSink {
    public static final BarcodeFormatRecordEncoder INSTANCE = new BarcodeFormatRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        BarcodeFormatRecord.class.cast(value);
    }
}
