/*
 * Encoder that AppComponents.registerFactories registers for LandmarkRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class LandmarkRecordEncoder implements ValueSink {
    public static final LandmarkRecordEncoder INSTANCE = new LandmarkRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        LandmarkRecord.class.cast(value);
    }
}
