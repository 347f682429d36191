/*
 * Encoder that AppComponents.registerFactories registers for EncodingRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class EncodingRecordEncoder implements ValueSink {
    public static final EncodingRecordEncoder INSTANCE = new EncodingRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        EncodingRecord.class.cast(value);
    }
}
