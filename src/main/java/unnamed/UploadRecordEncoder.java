/*
 * Encoder that AppComponents.registerFactories registers for UploadRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class UploadRecordEncoder implements ValueSink {
    public static final UploadRecordEncoder INSTANCE = new UploadRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        UploadRecord.class.cast(value);
    }
}
