/*
 * Encoder that AppComponents.registerFactories registers for DetectorOptionsRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class DetectorOptionsRecordEncoder implements ValueSink {
    public static final DetectorOptionsRecordEncoder INSTANCE = new DetectorOptionsRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DetectorOptionsRecord.class.cast(value);
    }
}
