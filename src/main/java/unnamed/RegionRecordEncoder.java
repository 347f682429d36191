/*
 * Encoder that AppComponents.registerFactories registers for RegionRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class RegionRecordEncoder implements ValueSink {
    public static final RegionRecordEncoder INSTANCE = new RegionRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        RegionRecord.class.cast(value);
    }
}
