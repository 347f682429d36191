/*
 * Encoder that AppComponents.registerFactories registers for DownloadRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class DownloadRecordEncoder implements ValueSink {
    public static final DownloadRecordEncoder INSTANCE = new DownloadRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        DownloadRecord.class.cast(value);
    }
}
