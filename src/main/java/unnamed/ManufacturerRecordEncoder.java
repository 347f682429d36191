/*
 * Encoder that AppComponents.registerFactories registers for ManufacturerRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class ManufacturerRecordEncoder implements ValueSink {
    public static final ManufacturerRecordEncoder INSTANCE = new ManufacturerRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        ManufacturerRecord.class.cast(value);
    }
}
