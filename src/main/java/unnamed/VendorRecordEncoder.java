/*
 * Encoder that AppComponents.registerFactories registers for VendorRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class VendorRecordEncoder implements ValueSink {
    public static final VendorRecordEncoder INSTANCE = new VendorRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        VendorRecord.class.cast(value);
    }
}
