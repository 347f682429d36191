/*
 * Encoder that AppComponents.registerFactories registers for ScannerRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ScannerRecordEncoder implements ValueSink {
    public static final ScannerRecordEncoder INSTANCE = new ScannerRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ScannerRecord.class.cast(value);
    }
}
