/*
 * Encoder that AppComponents.registerFactories registers for FaceRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class FaceRecordEncoder implements ValueSink {
    public static final FaceRecordEncoder INSTANCE = new FaceRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        FaceRecord.class.cast(value);
    }
}
