/*
 * Encoder that AppComponents.registerFactories registers for CameraRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class CameraRecordEncoder implements ValueSink {
    public static final CameraRecordEncoder INSTANCE = new CameraRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CameraRecord.class.cast(value);
    }
}
