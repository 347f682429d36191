/*
 * Encoder that AppComponents.registerFactories registers for SdkInfoRecord. That record carries no fields, so a value
 * is written as an empty message: the encoder only checks that it has the registered class.
 */
package unnamed;

public final class SdkInfoRecordEncoder implements ValueSink {
    public static final SdkInfoRecordEncoder INSTANCE = new SdkInfoRecordEncoder();

    @Override
    public final void accept(Object value, Object context) {
        SdkInfoRecord.class.cast(value);
    }
}
