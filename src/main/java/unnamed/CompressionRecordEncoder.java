/*
 * Encoder that AppComponents.registerFactories registers for CompressionRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class CompressionRecordEncoder implements ValueSink {
    public static final CompressionRecordEncoder INSTANCE = new CompressionRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        CompressionRecord.class.cast(value);
    }
}
